/*
 * A promotion screen offers buttons that share the app, open Play Store pages, start setting this
 * live wallpaper, or close the screen, and shows a native ad in a template view. onCreate binds
 * every button to this activity as its single click listener, and onClick routes each click by
 * view id. The native ad loads asynchronously. When it arrives it is kept in a field so that
 * onDestroy can release it. Home, back and sleep key presses finish the screen.
 */
package valririx.rinnegan.sharingan;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import ui.ShareHelper;

public class Promo extends Activity implements View.OnClickListener,
        SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Each of these is looked up in onCreate from R.layout.share. Every id must exist in that
     * layout, or the following setOnClickListener call throws a NullPointerException.
     */
    private Button shareButton;
    private Button rateButton;
    private Button moreAppsButton;
    private Button developerButton;
    private Button closeButton;
    private Button setWallpaperButton;
    private Button storeButton;
    /**
     * Stays null until the loader callback in onCreate runs. It is kept only so that onDestroy can
     * release it.
     */
    private UnifiedNativeAd nativeAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call, both here and inside the ad
        // callback later.
        setContentView(R.layout.share);
        setWallpaperButton = findViewById(R.id.button7);
        storeButton = findViewById(R.id.button8);
        shareButton = findViewById(R.id.button1);
        rateButton = findViewById(R.id.button2);
        moreAppsButton = findViewById(R.id.button3);
        developerButton = findViewById(R.id.button4);
        closeButton = findViewById(R.id.button6);
        setWallpaperButton.setOnClickListener(this);
        storeButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);
        developerButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // The ads SDK is initialized before the loader below is built and used.
        MobileAds.initialize(this);

        // The ad unit id comes from a string resource. The anonymous listener is the only place a
        // loaded ad is received.
        AdLoader adLoader = new AdLoader.Builder(this, getResources().getString(R.string.native_ad_unit_id))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        nativeAd = unifiedNativeAd;
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().build();
                        // The template is found from the content view set earlier. Because
                        // setContentView runs before loadAd, the view already exists when this
                        // callback fires.
                        TemplateView template = findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                    }
                }).build();

        // Only starts the request. The template stays unfilled until the callback above runs.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {

        return;
    }

    @Override
    public void onClick(View view) {
        // The cases match the ids bound in onCreate. Clicks from any other view fall to default
        // and do nothing.
        switch (view.getId()) {
            case R.id.button1:
                ShareHelper.share(this);
                break;
            case R.id.button2:

                // Opens the store page for this app. For example, if the package name is "a.b",
                // the URI ends in "details?id=a.b".
                Intent rateIntent = new Intent();
                rateIntent.setAction(android.content.Intent.ACTION_VIEW);
                rateIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                rateIntent.setData
                        (Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
                startActivity(rateIntent);

                break;

            case R.id.button3:
                ShareHelper.moreApps(this);
                break;
            case R.id.button4:

                Intent developerIntent = new Intent();
                developerIntent.setAction(android.content.Intent.ACTION_VIEW);
                developerIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                developerIntent.setData
                        (Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                startActivity(developerIntent);

                break;
            case R.id.button6:
                // Closes only this screen; the wallpaper service is not touched.
                finish();
                break;
            case R.id.button7:
                // Open this wallpaper's preview directly, else fall back to the live wallpaper chooser
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN) {

                    try {
                        Intent intent = new Intent();
                        intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        String packageName = getPackageName();
                        // Pairs this package with WPAndroid's canonical class name, so the preview
                        // targets the wallpaper service class in this app.
                        String className = WPAndroid.class.getCanonicalName();
                        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(packageName, className)
                        );
                        // Request code 0. This class does not override onActivityResult, so
                        // whatever the picker returns is not read here.
                        startActivityForResult(intent, 0);
                    } catch (ActivityNotFoundException e) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                            startActivityForResult(intent, 0);
                        } catch (Throwable ex) {
                            Toast.makeText(this, "Long-touching on home screen or Settings/Display/Wallpapers, please!!",
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                } else {
                    // Jelly Bean and earlier skip the direct preview and go straight to the
                    // generic chooser.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                        startActivityForResult(intent, 0);
                    } catch (Throwable ex) {
                        Toast.makeText(this, "Long-touching on home screen or Settings/Display/Wallpapers, please!!",
                                Toast.LENGTH_LONG).show();
                    }

                }
                break;
            case R.id.button8:
                // Unlike the rate button, this opens a fixed package id rather than
                // getPackageName().
                Intent storeIntent = new Intent();
                storeIntent.setAction(android.content.Intent.ACTION_VIEW);
                storeIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                storeIntent.setData
                        (Uri.parse("https://play.google.com/store/apps/details?id=livewallpaper.rinnegan.sharingan"));
                startActivity(storeIntent);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The ad is null when the load never completed, so it is only destroyed if one arrived.
        if (nativeAd != null) {
            nativeAd.destroy();
        }


        // The ad is released before the superclass teardown runs.
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes on the key-down event only, so a press and its release do not trigger finish
        // twice. Returning false leaves the event unconsumed, so default key handling still runs.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_SLEEP: {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    finish();
                }
                break;
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
