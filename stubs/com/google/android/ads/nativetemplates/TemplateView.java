// Stand-in for the ad service (see README): it serves no ad, and no load ever succeeds.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** The view a native ad would fill; it stays as laid out. */
public class TemplateView extends View {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
    }

    /**
     * The ad is ignored here, while the real TemplateView fills its views from it.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
