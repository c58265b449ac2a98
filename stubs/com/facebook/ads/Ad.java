package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's Ad: what every ad of that SDK is. There is no ad
 * network here (see README).
 */
public interface Ad {
}
