package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Facebook Audience Network's banner AdView. There is no ad network here: it stays
 * empty, and every load ends in the listener's onError with NO_FILL, later on the main thread.
 */
public class AdView extends View implements Ad {
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdError.noFillLater(this, adListener);
    }

    public void destroy() {
    }
}
