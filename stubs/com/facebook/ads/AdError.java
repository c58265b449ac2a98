package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Facebook Audience Network's AdError. Here every load ends as NO_FILL.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }

    /** Answers an ad's load: NO_FILL to the listener's onError, later on the main thread. */
    static void noFillLater(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ad, NO_FILL);
                }
            }
        });
    }
}
