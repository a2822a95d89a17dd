/*
 * A settings-screen row that appends a native ad beneath the normal preference content, working as
 * NativeadPreference does but loading from the second native ad unit id. onCreateView inflates the
 * ad container, adds it to the row and starts an AdLoader. Each arriving ad goes to
 * populateNativeAd, which destroys any earlier ad and hands the new one to the TemplateView. Setup
 * failures are caught and logged so the plain row is still returned.
 */
package valririx.rinnegan.sharingan.setpack;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import valririx.rinnegan.sharingan.R;

public class NativeadPreference1 extends Preference {
    private UnifiedNativeAd nativeAd;
    private LinearLayout adContainer;
    public NativeadPreference1(Context context){
        super(context);
    }

    public NativeadPreference1(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public NativeadPreference1(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }


    private void populateNativeAd(UnifiedNativeAd nativeAd) {
        // Destroy existing AD
        if (this.nativeAd!=null){
            this.nativeAd.destroy();
        }
        this.nativeAd= nativeAd;
        // The template lives inside the container inflated in onCreateView, which is assigned
        // before the loader starts.
        TemplateView template = adContainer.findViewById(R.id.nativead_view);
        template.setNativeAd(nativeAd);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);
        try{
            Activity activity=(Activity)getContext();
            MobileAds.initialize(activity);
            // Inflated without a parent; it gets layout params when added to the row below.
            adContainer =(LinearLayout)activity.getLayoutInflater().inflate(R.layout.nativeads,null);
            // Video in the ad starts muted, and each loaded ad is routed to populateNativeAd.
            new AdLoader.Builder(activity,activity.getResources().getString(R.string.native_ad_unit_id2)).forUnifiedNativeAd(
                    ad -> populateNativeAd(ad)
            ).withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(1).setVideoOptions(new VideoOptions.Builder().
                    setStartMuted(true).build()).build()).build().loadAd(new AdRequest.Builder().build());
            ((LinearLayout)view).addView(adContainer);
        } catch(Throwable tt){
            tt.printStackTrace();
        }
        return view;
    }
}
