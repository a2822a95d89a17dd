// Stand-in for the ad service (see README): it serves no ad, and no load ever succeeds.
package com.google.android.gms.ads.formats;

/** A native ad. */
public interface UnifiedNativeAd {
    /**
     * This is an interface here, while the SDK's UnifiedNativeAd is an abstract class.
     */
    void destroy();

    interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
