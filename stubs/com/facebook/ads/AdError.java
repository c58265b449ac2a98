package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's AdError. Here every load ends as NO_FILL.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
