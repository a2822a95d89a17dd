package com.google.android.gms.ads;

/** Ad service stand-in: serves no ad here: a request for one ad. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
