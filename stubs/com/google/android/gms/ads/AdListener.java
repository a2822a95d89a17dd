package com.google.android.gms.ads;

/** Ad service stand-in: serves no ad here: hears of an ad's events. */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
