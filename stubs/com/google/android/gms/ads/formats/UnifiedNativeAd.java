package com.google.android.gms.ads.formats;

/** Ad service stand-in: serves no ad here: a native ad. */
public interface UnifiedNativeAd {
    void destroy();

    interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
