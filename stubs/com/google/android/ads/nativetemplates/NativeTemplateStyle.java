package com.google.android.ads.nativetemplates;

/** Ad service stand-in: serves no ad here: a native ad template's style. */
public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
