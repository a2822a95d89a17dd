// Stand-in for the ad service (see README): it serves no ad, and no load ever succeeds.
package com.google.android.gms.ads;

/** A request for one ad. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
