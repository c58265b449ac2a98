/*
 * Application subclass that keeps process-wide static state: a reference to itself, the private
 * "my" preferences, a counter and a Play Games API client. Screens register the client with
 * setClient, and addScore or addScore2 then load the player's all-time public leaderboard score
 * asynchronously through getClient. In the callback, a new score below the leaderboard's leads to
 * the leaderboard value being stored locally in preferences; otherwise the new score is submitted.
 * Exceptions at each step are caught and dropped, so a failed load, write or submit ends without
 * any report.
 */
package com.evnera.ingilizcekelimeoyunutesti;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;

public class MyApp extends Application {
    /**
     * Set in the constructor, so getContext returns this application object from the moment it is
     * created, before onCreate runs.
     */
    private static MyApp instance;
    /**
     * Opened in onCreate; the score callbacks reopen it through mContext if it is still null.
     */
    static SharedPreferences sharedPref;

    public static int getCounter() {
        return counter;
    }

    /**
     * Incremented by plusCounter and read through getCounter; it starts at 0 in each process and
     * nothing here saves it.
     */
    static int counter;
    public static void plusCounter() {
        counter++;
    }

    public MyApp() {
        instance = this;


    }
    boolean isRunnable = true;
    public static Context getContext(){
        return instance;

    }
    static long adDelay = 700000;
    static long adDelay2 = 12000000;
    /**
     * Application context kept so the static leaderboard callbacks can reach preferences without
     * an activity.
     */
    private static Context mContext;
    public Context context;
    @Override
    public void onCreate() {
        super.onCreate();
        sharedPref = getApplicationContext().getSharedPreferences("my", Context.MODE_PRIVATE);
        mContext = getApplicationContext();

    }

    private static GoogleApiClient mGoogleApiClient;
    private static Handler handler;
    static GoogleApiClient apiClient;

    /**
     * Must run before getClient, addScore or addScore2, which dereference the stored client
     * without a null check.
     */
    public static void setClient(GoogleApiClient mGoogleApiClient) {
        MyApp.mGoogleApiClient = mGoogleApiClient;

    }
    /**
     * Starts connecting when the client reports it is not connected, and returns it either way, so
     * callers may get a client whose connection is still pending.
     */
    public static GoogleApiClient getClient(){
        if(!mGoogleApiClient.isConnected()){
            mGoogleApiClient.connect();
        }
        return mGoogleApiClient;
    }

    /**
     * Reports a new score odul for leaderBoard. With 120 on the leaderboard and odul 50, 50 < 120,
     * so 120 is copied into preferences; with odul 150 the score is submitted instead.
     */
    public static void addScore(final int odul,final String leaderBoard,final int mod) {// 0 levels 1 normal

        //Leaderboard Kontrol


        try {
            Games.Leaderboards.loadCurrentPlayerLeaderboardScore(getClient(),leaderBoard,LeaderboardVariant.TIME_SPAN_ALL_TIME,LeaderboardVariant.COLLECTION_PUBLIC).setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
                @Override
                public void onResult (Leaderboards.LoadPlayerScoreResult loadPlayerScoreResult){

                    LeaderboardScore score = null;
                    // A player with no entry leaves score null. getRawScore below then throws, the
                    // catch leaves rawScore at 0, and any non-negative odul goes to the submit
                    // branch.
                    if (loadPlayerScoreResult.getScore() == null) {

                    }else {
                        score=loadPlayerScoreResult.getScore();
                    }

                    long rawScore=0;

                    try {
                        rawScore=score.getRawScore();
                    }catch (Exception e){

                    }



                    // mod 0 writes the key enyuksekpuan and any other mod writes
                    // enyuksekpuannormalmod; rawScore is narrowed from long to int for storage.
                    if(odul < rawScore){

                        try {
                            if(sharedPref==null){
                                sharedPref = MyApp.mContext.getSharedPreferences("my", Context.MODE_PRIVATE);
                            }
                        }catch (Exception e){

                        }


                        try {// Shared Gönder yüksek skor





                            if(mod==0) {
                                SharedPreferences.Editor prefmy = sharedPref.edit();
                                prefmy.putInt("enyuksekpuan", (int) rawScore);
                                prefmy.commit();
                            } else {
                                SharedPreferences.Editor prefmy = sharedPref.edit();
                                prefmy.putInt("enyuksekpuannormalmod", (int) rawScore);
                                prefmy.commit();
                            }
                        }catch (Exception e){

                        }

                        // Reopens preferences from mContext and writes the same value again under
                        // the same key.
                        try {
                            sharedPref = MyApp.mContext.getSharedPreferences("my", Context.MODE_PRIVATE);
                        }catch (Exception e){

                        }


                        try {// Shared Gönder yüksek skor
                            if(mod==0) {
                                SharedPreferences.Editor prefmy = sharedPref.edit();
                                prefmy.putInt("enyuksekpuan", (int) rawScore);
                                prefmy.commit();
                            } else {
                                SharedPreferences.Editor prefmy = sharedPref.edit();
                                prefmy.putInt("enyuksekpuannormalmod", (int) rawScore);
                                prefmy.commit();
                            }
                        }catch (Exception e){

                        }

                    }else{

                        //Skor Gönder

                        try {
                            // If the submit throws, connect is called on the client and the submit
                            // is tried once more; a second failure is ignored.
                            Games.Leaderboards.submitScore(getClient(),leaderBoard, odul);// Skor Gönder
                        }catch (Exception e){
                            try {
                                getClient().connect();
                                Games.Leaderboards.submitScore(getClient(),leaderBoard, odul);// Skor Gönder
                            }catch (Exception l){

                            }
                        }

                    }

                }
            });
        }catch (Exception e){

        }






    }
    /**
     * Same flow as addScore, except that the submit happens only when odul is strictly above
     * rawScore; when both are 120, nothing is written or sent.
     */
    public static void addScore2(final int odul,final String leaderBoard,final int mod) {// 0 levels 1 normal

        //Leaderboard Kontrol


        try {
            Games.Leaderboards.loadCurrentPlayerLeaderboardScore(getClient(),leaderBoard,LeaderboardVariant.TIME_SPAN_ALL_TIME,LeaderboardVariant.COLLECTION_PUBLIC).setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
                @Override
                public void onResult (Leaderboards.LoadPlayerScoreResult loadPlayerScoreResult){

                    LeaderboardScore score = null;
                    if (loadPlayerScoreResult.getScore() == null) {

                    }else {
                        score=loadPlayerScoreResult.getScore();
                    }

                    long rawScore=0;

                    try {
                        rawScore=score.getRawScore();
                    }catch (Exception e){

                    }



                    if(odul < rawScore){

                        try {
                            if(sharedPref==null){
                                sharedPref = MyApp.mContext.getSharedPreferences("my", Context.MODE_PRIVATE);
                            }
                        }catch (Exception e){

                        }


                        try {// Shared Gönder yüksek skor





                            if(mod==0) {
                                SharedPreferences.Editor prefmy = sharedPref.edit();
                                prefmy.putInt("enyuksekpuan", (int) rawScore);
                                prefmy.commit();
                            } else {
                                SharedPreferences.Editor prefmy = sharedPref.edit();
                                prefmy.putInt("enyuksekpuannormalmod", (int) rawScore);
                                prefmy.commit();
                            }
                        }catch (Exception e){

                        }

                        try {
                            sharedPref = MyApp.mContext.getSharedPreferences("my", Context.MODE_PRIVATE);
                        }catch (Exception e){

                        }


                        try {// Shared Gönder yüksek skor
                            if(mod==0) {
                                SharedPreferences.Editor prefmy = sharedPref.edit();
                                prefmy.putInt("enyuksekpuan", (int) rawScore);
                                prefmy.commit();
                            } else {
                                SharedPreferences.Editor prefmy = sharedPref.edit();
                                prefmy.putInt("enyuksekpuannormalmod", (int) rawScore);
                                prefmy.commit();
                            }
                        }catch (Exception e){

                        }

                    }else{

                        //Skor Gönder

                        if(odul > rawScore) {
                            try {
                                Games.Leaderboards.submitScore(getClient(), leaderBoard, odul);// Skor Gönder
                            } catch (Exception e) {
                                try {
                                    getClient().connect();
                                    Games.Leaderboards.submitScore(getClient(), leaderBoard, odul);// Skor Gönder
                                } catch (Exception l) {

                                }
                            }
                        }

                    }

                }
            });
        }catch (Exception e){

        }






    }

    private void clientAc() {
    }

}
