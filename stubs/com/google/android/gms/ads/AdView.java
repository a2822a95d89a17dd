package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Ad service stand-in: serves no ad here, so a banner stays empty. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize size) {
    }

    public void loadAd(AdRequest request) {
    }
}
