// Stand-in for the ad service (see README): it serves no ad, and no load ever succeeds.
package com.google.android.gms.ads;

import android.content.Context;

/** The ad service; starting it does nothing. */
public class MobileAds {
    public static void initialize(Context context) {
    }
}
