// Stand-in for the ad service (see README): it serves no ad, and no load ever succeeds.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner view; it stays empty. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize size) {
    }

    /**
     * This loads nothing, unlike the SDK's, which shows a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
