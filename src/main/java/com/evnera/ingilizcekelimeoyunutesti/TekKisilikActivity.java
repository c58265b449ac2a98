/*
 * Runs a single-player word quiz: each round shows a word with a meaning, and the player taps one
 * button to say the pairing is right or the other to say it is wrong before a countdown runs out.
 * yeniSoru draws a random true/false flag, fetches a question through DatabaseAccess and restarts
 * the timers. The button handlers compare the answer with that shared flag, then either score and
 * call yeniSoru again or call bitir. bitir ends the game, stops the timers, stores a mode-specific
 * best score in SharedPreferences, reports to leaderboards through MyApp and may show an
 * interstitial. Facebook banner and interstitial ads are tried first, and AdMob ones are loaded
 * when the Facebook ones report an error.
 */
package com.evnera.ingilizcekelimeoyunutesti;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.evnera.ingilizcekelimeoyunutesti.dbworks.DatabaseAccess;
import com.evnera.ingilizcekelimeoyunutesti.dbworks.SoruObj;

import java.util.Random;

/**
 * Implements InterstitialAdListener so the Facebook interstitial created in loadInterstitialAd
 * reports to the callbacks at the end of this class.
 */
public class TekKisilikActivity extends AppCompatActivity implements InterstitialAdListener {

    TextView txtKelime;
    TextView txtAnlam;

    Button btnDogru;
    Button btnYanlis;
    Button btnGeri;

    TextView txtChronometer;
    TextView txtPuan;
    ProgressBar progressBar;

    private int mProgressStatus = 0;
    private Handler mHandler = new Handler();



    /**
     * Whether the current question was drawn as a correct pairing; dogruyanlis sets it and both
     * answer buttons read it.
     */
    private boolean aktifsorudogrumu = false;
    /**
     * One point per right answer in the current game.
     */
    private int puan = 0;

    /**
     * Best score for the current mode as read in onCreate; bitir compares against it but does not
     * update it after saving a new best.
     */
    int enyuksekpuan = 0;

    int enyuksekpuan_normal_mod = 0;


    /**
     * Preferences file "my" holds the best scores under "enyuksekpuan" for fast mode and
     * "enyuksekpuannormalmod" for normal mode.
     */
    static SharedPreferences sharedPref;

    com.google.android.gms.ads.AdView mAdView;


    com.google.android.gms.ads.InterstitialAd mInterstitialAd;



    private Thread progressThread;
    private CountDownTimer countDownTimer;
    private CountDownTimer countDownTimer2;




    AdView adView;
    Handler handler;
    long adDelay = 500;

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            loadAd();
        }
    };




    boolean normalModMu = true;

    /**
     * Extra milliseconds added to both timers: 2000 in fast mode, 5000 in normal mode, so the
     * question countdown runs for 9000 or 12000 ms.
     */
    int normalmodEk = 0;

    /**
     * Current question; doDbWorkBitis looks up the meaning of its word when the game ends.
     */
    SoruObj soru = new SoruObj();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tek_kisilik);



        sharedPref = this.getApplicationContext().getSharedPreferences("my", Context.MODE_PRIVATE);


        // Any mod value other than "hizli" selects normal mode.
        String mod = getIntent().getExtras().getString("mod", "normal");

        if(mod.equals("hizli")){
            normalModMu = false;
            normalmodEk = 2000;

            enyuksekpuan = sharedPref.getInt("enyuksekpuan",0);
        }
        else{
            normalModMu = true;
            // normalmodEk starts at 0, so += leaves it at 5000.
            normalmodEk += 5000;

            enyuksekpuan = sharedPref.getInt("enyuksekpuannormalmod",0);
        }



        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));



        // Loads interstitials only when the MyApp counter is 1, 3 or 5; bitir shows one when the
        // counter reads 2, 4 or 6, which pairs a load at game start with a show at the end of that
        // game.
        if(MyApp.getCounter() == 1 || MyApp.getCounter() == 3 || MyApp.getCounter() == 5)
            loadInterstitialAd();




        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        txtChronometer = (TextView) findViewById(R.id.txtChronometer);
        txtPuan = (TextView) findViewById(R.id.txtPuan);

        txtKelime = (TextView) findViewById(R.id.txtKelime);
        txtAnlam = (TextView) findViewById(R.id.txtAnlam);

        btnDogru = (Button) findViewById(R.id.btnDogru);
        btnYanlis = (Button) findViewById(R.id.btnYanlis);
        btnGeri = (Button) findViewById(R.id.btnGeri);


        // The first question is drawn before the listeners are set, and this also starts the first
        // countdown.
        yeniSoru();


        btnDogru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btnDogru claims the shown pair is correct: it scores when the drawn flag is
                // true, otherwise the game ends.
                if(aktifsorudogrumu){
                    puanArttir();
                    yeniSoru();
                }
                else{
                    bitir(0);
                }
            }
        });

        btnYanlis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btnYanlis is the mirror case: it scores only when the drawn flag is false.
                if(!aktifsorudogrumu){
                    puanArttir();
                    yeniSoru();
                }
                else{
                    bitir(0);
                }
            }
        });

        btnGeri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);

        handler = new Handler();






        // The Facebook banner is added to banner_container; the AdMob banner from the layout is
        // only made visible and loaded if this one reports an error.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback: fall back to the AdMob banner


                mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
                mAdView.setVisibility(View.VISIBLE);
                com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                        .build();
                mAdView.loadAd(adRequest);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });








        // Request an ad
        adView.loadAd();






    }





    /**
     * Ends the game; kod 1 means the countdown ran out and shows the time-up text, while any other
     * value shows the game-over text with the meaning from the database. The word line then shows
     * the final score, the timers and the progress thread are stopped, and the result is saved.
     */
    private void bitir(int kod){

        // The counter is raised before it is read at the end of this method, where it decides
        // whether an interstitial is shown.
        MyApp.plusCounter();




        btnDogru.setVisibility(View.GONE);
        btnYanlis.setVisibility(View.GONE);
        btnGeri.setVisibility(View.VISIBLE);

        if(kod == 1)
            txtAnlam.setText("SÜRE BİTTİ");
        else
            oyunBitti();

        txtKelime.setText("PUANINIZ : " + puan);
        txtChronometer.setText("0");


        if(countDownTimer != null && !this.isFinishing())
            countDownTimer.cancel();

        if(countDownTimer2 != null && !this.isFinishing()){
            countDownTimer2.cancel();

            if(progressBar != null)
                progressBar.setProgress(0);
        }



        if(progressThread != null && !this.isFinishing())
            progressThread.interrupt();


        // Only a score above the stored best is written, to the key of the current mode, and
        // submitted with addScore; for example best 12 and score 15 writes 15.
        if(puan > enyuksekpuan){
            SharedPreferences.Editor editor = sharedPref.edit();

            if(normalModMu)
                editor.putInt("enyuksekpuannormalmod", puan);
            else
                editor.putInt("enyuksekpuan", puan);

            editor.commit();

            if(normalModMu)
                MyApp.addScore(puan, getString(R.string.leaderboard_my_little_leaderboard_normal_mod), 1);
            else
                MyApp.addScore(puan, getString(R.string.leaderboard_my_little_leaderboard), 0);
        }



        // addScore2 always gets enyuksekpuan, which still holds the best read in onCreate, not a
        // score saved just above.
        if(normalModMu)
            MyApp.addScore2(enyuksekpuan, getString(R.string.leaderboard_my_little_leaderboard_normal_mod), 1);
        else
            MyApp.addScore2(enyuksekpuan, getString(R.string.leaderboard_my_little_leaderboard), 0);


        int counter = MyApp.getCounter();
        if (counter == 2 || counter == 4 || counter == 6){
            showInterstitial();
        }


    }

    private void oyunBitti(){

        // Appends the meaning the database returns for the current word, so the player sees what
        // the word means.
        String durum = "OYUN BİTTİ\n\n" +  doDbWorkBitis();
        txtAnlam.setText(durum);
    }

    /**
     * Prefers the Facebook interstitial and falls back to the AdMob one; if neither is loaded,
     * nothing is shown.
     */
    private void showInterstitial() {
        if (interstitialAd.isAdLoaded()) {
            // Show the ad if it's ready
            interstitialAd.show();
        }
        else if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }



    private void puanArttir(){
        puan++;
        txtPuan.setText("PUAN : " + puan);
    }



    /**
     * Draws the next question and restarts both timers; it runs at start and after each right
     * answer, so the running timers are cancelled first and every question gets the full time.
     */
    private void yeniSoru(){

        soru = doDbWork(dogruyanlis());



        txtKelime.setText(soru.getKelime());
        txtAnlam.setText(soru.getAnlam().toLowerCase());

        if(countDownTimer != null && !this.isFinishing())
            countDownTimer.cancel();
        if(countDownTimer2 != null && !this.isFinishing())
            countDownTimer2.cancel();


        // Ticks once a second for 9000 ms in fast mode or 12000 ms in normal mode. The shown value
        // is whole seconds left minus one: at about 9000 ms left in fast mode it shows 8. When it
        // reaches 0, between 1000 and 1999 ms left, bitir(1) ends the game, so onFinish has
        // nothing to do.
        countDownTimer = new CountDownTimer(7000 + normalmodEk, 1000) {

            public void onTick(long millisUntilFinished) {
                txtChronometer.setText(Long.toString((((int)millisUntilFinished/1000) - 1)));

                if((int)millisUntilFinished/1000 - 1 == 0 )
                    if(!isFinishing()){
                        bitir(1);
                    }
            }

            public void onFinish() {

            }
        }.start();



        mProgressStatus = 0;

        // Drains the progress bar: the interval is 50 + normalmodEk/100 ms (70 fast, 100 normal)
        // and progress is time left divided by that same interval, so it starts near 100 and falls
        // to 0 over 7000 or 10000 ms, ending before the countdown does.
        countDownTimer2 = new CountDownTimer(5000 + normalmodEk, 50 + normalmodEk/100) {

            public void onTick(long millisUntilFinished) {
                progressBar.setProgress((int)millisUntilFinished / (50 + normalmodEk/100));
            }

            public void onFinish() {

            }
        }.start();



        // Any earlier progress thread is interrupted and dropped before a new one is made, so only
        // one loop runs per question.
        if(progressThread != null ){
            progressThread.interrupt();
            progressThread = null;
        }


        mProgressStatus = 0;
        progressBar.setProgress(0);
        if( progressThread!= null && !this.isFinishing()){
            progressThread.interrupt();
            progressThread = null;
        }

        // Steps mProgressStatus from 0 to 100 at 50 ms each, about 5 seconds, or until interrupted.
        progressThread = new Thread(
                new Runnable() {
                    @Override
                    public void run() {

                        if(progressThread != null){
                            while (mProgressStatus < 100 && !Thread.currentThread().isInterrupted()) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                });

                                mProgressStatus++;

                                SystemClock.sleep(50);
                            }
                        }


                    }
                });
        progressThread.start();



    }





    /**
     * Opens the shared DatabaseAccess only for this query and closes it right after; the flag
     * decides what getSoru is asked for.
     */
    private SoruObj doDbWork(boolean dogrumu) {


        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        SoruObj soru = databaseAccess.getSoru(dogrumu);
        databaseAccess.close();

        return soru;
    }

    /**
     * Uses the word of the current soru, so it must run before yeniSoru replaces it.
     */
    private String doDbWorkBitis() {

        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        String anlam = databaseAccess.getSoruAnlam(soru.getKelime());
        databaseAccess.close();

        return anlam;
    }



    /**
     * nextInt(10) gives 0 to 9; the five even values make a true question, so each outcome has a
     * 50% chance. The result is also stored in aktifsorudogrumu for the buttons.
     */
    private boolean dogruyanlis(){
        Random generator = new Random();


        int sayi = generator.nextInt(10);

        if(sayi%2 == 0){
            aktifsorudogrumu = true;
        }
        else{
            aktifsorudogrumu = false;

        }
        return aktifsorudogrumu;
    }




    /**
     * Loads the AdMob banner with a default request; runnable is its only caller.
     */
    private void loadAd(){
        mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are forwarded only to the AdMob banner.
        if (mAdView != null) {
            mAdView.resume();


        }


    }

    /**
     * Cancels both timers and interrupts the progress thread so none of them touch the views after
     * the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();

        }

        if(adView != null){
            adView.destroy();
        }

        if(countDownTimer != null)
            countDownTimer.cancel();
        if(countDownTimer2 != null)
            countDownTimer2.cancel();
        if(progressThread != null)
            progressThread.interrupt();

        super.onDestroy();

    }

    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();

        }
        super.onPause();
    }



    /**
     * Replaces the AdMob interstitial made in onCreate with one built on the application context,
     * and starts the Facebook load with this activity as listener; the AdMob one is loaded only
     * from onError.
     */
    private void loadInterstitialAd(){

        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(MyApp.getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));


        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        interstitialAd.setAdListener(this);

        interstitialAd.loadAd();




    }

    /**
     * Stays null until loadInterstitialAd runs.
     */
    private InterstitialAd interstitialAd ;





    /**
     * When the Facebook interstitial fails, the AdMob interstitial is requested instead, so
     * showInterstitial has a fallback.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Interstitial ad failed to load

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback

    }









}
