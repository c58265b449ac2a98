/*
 * Shows one full-screen ad at launch and then moves to MainActivity. onCreate loads a Facebook
 * interstitial, which is shown as soon as it loads, and dismissing it opens MainActivity and
 * finishes this screen. If that ad reports an error, a Google Mobile Ads interstitial is loaded
 * instead and shown once it has loaded. Either closing it or a failure to load it leads to
 * MainActivity in the same way.
 */
package com.evnera.ingilizcekelimeoyunutesti;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends AppCompatActivity implements InterstitialAdListener {
    SharedPreferences sharedPref;
    /**
     * Static handle to the current splash instance, used by the ad callbacks to start MainActivity
     * and finish this screen.
     */
    public static Activity ac;
    /**
     * Static so that the static showInterstitial can reach the fallback ad.
     */
    static InterstitialAd mInterstitialAd;

    private com.facebook.ads.InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ac = this;
        sharedPref = getApplicationContext().getSharedPreferences("my", Context.MODE_PRIVATE);
        sharedPref.getInt("giris",0);

        loadInterstitialAd();
    }

    /**
     * Builds and loads the fallback ad without showing it; it is displayed from onAdLoaded.
     */
    private void showInterstitialAd() {
        //HAZIRLIK
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(ac.getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            //REKLAM3
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }

            //REKLAM4
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Intent intent = new Intent(ac, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ac.startActivity(intent);
                ac.finish();
            }

            //REKLAM5
            @Override
            public void onAdFailedToLoad(int i) {
                Intent intent = new Intent(ac, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ac.startActivity(intent);
                ac.finish();
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

        });
    }

    /**
     * The isLoaded check keeps show from being called on an ad that is not ready.
     */
    private static void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    private void loadInterstitialAd() {

        //Facebook Reklam1
        interstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");

        //Facebook Reklam2
        interstitialAd.setAdListener(this);

        //Facebook Reklam3
        interstitialAd.loadAd();

    }

    /**
     * Any Facebook load error switches to the fallback ad, and this is the only path that builds
     * it.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        showInterstitialAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        //Reklam yüklendiği gibi gösteriliyor.
        if ( interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added and the splash is finished, so pressing Back in MainActivity
     * does not return here.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(ac, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ac.startActivity(intent);
        ac.finish();
    }
}
