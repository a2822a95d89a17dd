package com.google.android.gms.ads;

import android.content.Context;

/** Ad service stand-in: serves no ad here; starting it does nothing. */
public class MobileAds {
    public static void initialize(Context context) {
    }
}
