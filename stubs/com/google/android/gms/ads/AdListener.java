// Stand-in for the ad service (see README): it serves no ad, and no load ever succeeds.
package com.google.android.gms.ads;

/** Hears of an ad's events. */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
