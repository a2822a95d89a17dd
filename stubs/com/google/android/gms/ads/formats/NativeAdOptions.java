// Stand-in for the ad service (see README): it serves no ad, and no load ever succeeds.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

/** How a native ad is shown. */
public class NativeAdOptions {
    public static class Builder {
        public Builder setAdChoicesPlacement(int placement) {
            return this;
        }

        public Builder setVideoOptions(VideoOptions options) {
            return this;
        }

        /**
         * The built options keep neither setting given above.
         */
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
