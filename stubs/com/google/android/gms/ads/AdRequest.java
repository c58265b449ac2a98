package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdRequest. There is no ad network here, so every interstitial request
 * ends as ERROR_CODE_NO_FILL, and a banner stays empty.
 */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
