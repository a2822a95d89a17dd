/*
 * A settings-screen row that shows a banner ad beneath the normal preference content. onCreateView
 * lets the base class build the row, then initializes the mobile ads SDK, creates a full-banner
 * AdView with the unit id from string resources, starts loading it and appends it to the row. Any
 * failure along the way is caught and logged, so the row is still returned without the ad.
 */
package valririx.rinnegan.sharingan.setpack;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import valririx.rinnegan.sharingan.R;

public class AdPreference extends Preference {

    public AdPreference(Context context){
        super(context);
    }

    public AdPreference(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public AdPreference(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);
        try {
            // The preference must be hosted with an Activity as its context; otherwise the cast
            // throws and the catch below skips the ad.
            Activity activity = (Activity) getContext();
            MobileAds.initialize(activity);
            AdView mAdView = new AdView(getContext());
            mAdView.setAdUnitId(activity.getResources().getString(R.string.banner_ad_unit_id));
            mAdView.setAdSize(AdSize.FULL_BANNER);
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading runs in the background, so the AdView is added to the row at once and fills
            // when the ad arrives; the row from the base class is treated as a LinearLayout for
            // that.
            mAdView.loadAd(adRequest);
            ((LinearLayout) view).addView(mAdView);
        } catch (Throwable tt) { tt.printStackTrace(); }

        return view;
    }
}
