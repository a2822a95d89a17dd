package com.google.android.gms.ads;

/** Ad service stand-in: serves no ad here: a banner's size. */
public class AdSize {
    public static final AdSize FULL_BANNER = new AdSize();
}
