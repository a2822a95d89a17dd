// Stand-in for the ad service (see README): it serves no ad, and no load ever succeeds.
package com.google.android.ads.nativetemplates;

/** A native ad template's style. */
public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
