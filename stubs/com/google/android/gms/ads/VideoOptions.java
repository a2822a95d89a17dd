package com.google.android.gms.ads;

/** Ad service stand-in: serves no ad here: how a video ad plays. */
public class VideoOptions {
    public static class Builder {
        public Builder setStartMuted(boolean muted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
