// Stand-in for the ad service (see README): it serves no ad, and no load ever succeeds.
package com.google.android.gms.ads;

/** How a video ad plays. */
public class VideoOptions {
    public static class Builder {
        /**
         * The flag is ignored, so the built options keep no setting.
         */
        public Builder setStartMuted(boolean muted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
