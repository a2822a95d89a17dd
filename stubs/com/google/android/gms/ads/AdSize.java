// Stand-in for the ad service (see README): it serves no ad, and no load ever succeeds.
package com.google.android.gms.ads;

/** A banner's size. */
public class AdSize {
    /**
     * This size holds no width or height here.
     */
    public static final AdSize FULL_BANNER = new AdSize();
}
