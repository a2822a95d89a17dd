/*
 * The settings screen for the live wallpaper is an activity that swaps in a PreferenceFragment and
 * keeps an interstitial ad loaded. The fragment binds the preference XML to the same
 * 'livewallpaperservicesettings' file that WPAndroid opens, so edits here land where the wallpaper
 * service reads. setupPreferences records first-run flags and wires the store, share, rate, info,
 * promo, reset and credit entries. It also shows or hides dependent preferences from the chosen
 * mode and fire options, once from stored values and again in change listeners. A reset clears the
 * file, reapplies the XML defaults and restarts the activity to rebuild the screen.
 */
package valririx.rinnegan.sharingan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import valririx.rinnegan.sharingan.setpack.ColorDialogPreference;

import ui.CreditDialog;
import ui.InfoDialog;
import ui.PromoDialog;
import ui.ShareHelper;

public class setting extends Activity {
    /**
     * Created in onCreate through createInterstitialAd and reloaded after every close.
     * showInterstitialAd dereferences it, so it has to exist before any key press is handled.
     */
    private InterstitialAd interstitialAd;

    /**
     * The whole preference screen is built once in onCreate through setupPreferences. Its
     * show/hide state then lives in the preference hierarchy and the change listeners added there.
     */
    public static class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * Built once per fragment and reused on every click of the info entry.
         */
        private InfoDialog infoDialog;
        /**
         * Created before the first-run check, because that check may show it immediately.
         */
        private PromoDialog promoDialog;
        /**
         * Scratch array that each list listener reloads from its own resource before indexing it.
         * Because it is always reloaded, sharing one field across the three listeners is harmless.
         */
        private String[] kindNames;

        /**
         * Order matters: the file name must be set before addPreferencesFromResource, so the
         * inflated preferences read and write that file rather than the default one.
         */
        @SuppressWarnings("deprecation")
        private void setupPreferences() {
            getPreferenceManager().setSharedPreferencesName("livewallpaperservicesettings");
            addPreferencesFromResource(R.xml.prefer);
            // Registered here and unregistered in onDestroy; the two calls must stay paired.
            getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

            promoDialog = new PromoDialog(
                    getActivity()
            );



            // Any Throwable from the flag handling or the dialog is printed and swallowed, so the
            // rest of the screen is still wired.
            try {
                // On the first start the key is absent, reads as false and is then stored as true.
                // Later starts skip this block.
                if (!getPreferenceManager().getSharedPreferences()
                        .getBoolean("macdinh", false)) {
                    SharedPreferences.Editor editor = getPreferenceManager()
                            .getSharedPreferences().edit();
                    editor.putBoolean("macdinh", true);
                    editor.apply();
                }

                // The promo dialog is shown once, on first start
                if (!getPreferenceManager().getSharedPreferences()
                        .getBoolean("quangcao", false)) {

                    // The flag is written before show(), so the dialog counts as shown even if
                    // show() throws into the catch below.
                    SharedPreferences.Editor editor = getPreferenceManager()
                            .getSharedPreferences().edit();
                    editor.putBoolean("quangcao", true);
                    editor.apply();

                    	   promoDialog.show();


                }

            } catch (Throwable th) {

                th.printStackTrace();

            }

            // Each key must exist in R.xml.prefer. Otherwise findPreference returns null and the
            // listener setup below throws.
            Preference promoPreference = findPreference("sanphammoi");
            Preference infoPreference = findPreference("tit");
            Preference moreAppsPreference = findPreference("moreit");
            Preference sharePreference = findPreference("shareit");
            Preference ratePreference = findPreference("rateit");



            infoDialog = new InfoDialog(getActivity());

            // Returning false from these click handlers means the click is not marked as handled,
            // so default preference handling also runs.
            moreAppsPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    Intent storeIntent = new Intent();
                    storeIntent.setAction(android.content.Intent.ACTION_VIEW);
                    storeIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    storeIntent.setData
                            (Uri.parse("https://play.google.com/store/apps/details?id=livewallpaper.rinnegan.sharingan"));
                    startActivity(storeIntent);

                    return false;
                }

            });
            sharePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    // Sharing is delegated to ShareHelper with the hosting activity.
                    ShareHelper.share(getActivity());


                    return false;
                }

            });
            ratePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    Intent storeIntent = new Intent();
                    storeIntent.setAction(android.content.Intent.ACTION_VIEW);
                    storeIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    storeIntent.setData
                            (Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
                    startActivity(storeIntent);
                    return false;
                }

            });

            infoPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    infoDialog.show();
                    return false;
                }

            });



            promoPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {

                    promoDialog.show();
                    return false;
                }
            });

            // All these references are taken up front because a removed preference is no longer
            // found by findPreference. Holding them lets the code add them back to the category
            // later.
            PreferenceCategory jutsuCategory = (PreferenceCategory) findPreference("jutsu");
            ListPreference modeList = (ListPreference) findPreference("choose");
            ListPreference shapeList = (ListPreference) findPreference("choicesha");
            ListPreference ringList = (ListPreference) findPreference("choicerin");
            ListPreference nebulaList = (ListPreference) findPreference("choicena");
            ListPreference autoSwitchList = (ListPreference) findPreference("autosw");
            CheckBoxPreference tapCheck = (CheckBoxPreference) findPreference("checktap");
            CheckBoxPreference randomCheck = (CheckBoxPreference) findPreference("checkrandom");
            CheckBoxPreference particlesCheck = (CheckBoxPreference) findPreference("checkpar");
            Preference resetPreference = findPreference("reset");
            // The mode value picks the layout. "1" shows the shape list, auto-switch, tap and
            // random options. "2" shows only the ring list. Any other value, for example "3",
            // falls to the last branch, which shows the nebula list and the particles checkbox.
            // getValue() must not be null, or equals throws.
            int iconId = 0;

            if (modeList.getValue().equals("1")) {
                modeList.setSummary("Sharingan" + " "
                        + getResources().getString(R.string.isactive));
                jutsuCategory.addPreference(shapeList);
                jutsuCategory.removePreference(ringList);
                jutsuCategory.removePreference(nebulaList);
                jutsuCategory.removePreference(particlesCheck);
                jutsuCategory.addPreference(autoSwitchList);
                jutsuCategory.addPreference(tapCheck);
                jutsuCategory.addPreference(randomCheck);
                iconId = R.drawable.sharin100;

            } else if (modeList.getValue().equals("2")) {
                modeList.setSummary("Rinnegan" + " "
                        + getResources().getString(R.string.isactive));
                jutsuCategory.removePreference(shapeList);
                jutsuCategory.addPreference(ringList);
                jutsuCategory.removePreference(autoSwitchList);
                jutsuCategory.removePreference(tapCheck);
                jutsuCategory.removePreference(randomCheck);
                jutsuCategory.removePreference(particlesCheck);
                jutsuCategory.removePreference(nebulaList);
                iconId = R.drawable.rine100;
            } else {
                jutsuCategory.removePreference(shapeList);
                jutsuCategory.removePreference(ringList);
                jutsuCategory.addPreference(nebulaList);
                jutsuCategory.removePreference(autoSwitchList);
                jutsuCategory.removePreference(tapCheck);
                jutsuCategory.removePreference(randomCheck);
                jutsuCategory.addPreference(particlesCheck);
                modeList.setSummary("Kyubigan" + " "
                        + getResources().getString(R.string.isactive));
                iconId = R.drawable.kyu100;
            }
            modeList.setIcon(iconId);
            // This listener repeats the same add/remove sets as the block above, and both must
            // change together. Otherwise the screen would look different on first display and
            // after a change.
            modeList.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                @Override
                public boolean onPreferenceChange(Preference preference,
                                                  Object newValue) {
                    int iconId = 0;
                    // Uses newValue because the listener runs before the new choice is stored;
                    // modeList.getValue() would still return the old one. Returning true below
                    // lets it be saved.
                    if (newValue.equals("1")) {
                        modeList.setSummary("Sharingan" + " "
                                + getResources().getString(R.string.isactive));
                        jutsuCategory.addPreference(shapeList);
                        jutsuCategory.removePreference(ringList);
                        jutsuCategory.removePreference(nebulaList);
                        jutsuCategory.removePreference(particlesCheck);
                        jutsuCategory.addPreference(autoSwitchList);
                        jutsuCategory.addPreference(tapCheck);
                        jutsuCategory.addPreference(randomCheck);
                        iconId = R.drawable.sharin100;

                    } else if (newValue.equals("2")) {
                        modeList.setSummary("Rinnegan" + " "
                                + getResources().getString(R.string.isactive));
                        jutsuCategory.removePreference(shapeList);
                        jutsuCategory.addPreference(ringList);
                        jutsuCategory.removePreference(nebulaList);
                        jutsuCategory.removePreference(autoSwitchList);
                        jutsuCategory.removePreference(tapCheck);
                        jutsuCategory.removePreference(randomCheck);
                        jutsuCategory.removePreference(particlesCheck);
                        iconId = R.drawable.rine100;
                    } else {
                        jutsuCategory.removePreference(shapeList);
                        jutsuCategory.removePreference(ringList);
                        jutsuCategory.removePreference(autoSwitchList);
                        jutsuCategory.removePreference(tapCheck);
                        jutsuCategory.removePreference(randomCheck);
                        jutsuCategory.addPreference(nebulaList);
                        jutsuCategory.addPreference(particlesCheck);
                        modeList.setSummary("Kyubigan" + " "
                                + getResources().getString(R.string.isactive));
                        iconId = R.drawable.kyu100;
                    }
                    modeList.setIcon(iconId);
                    return true;
                }
            });
            // The initial summary uses the stored entry's label. Later summaries come from the
            // listener, which parses the new value.
            shapeList.setSummary(shapeList.getEntry()
                    + " "
                    + getResources().getString(R.string.ischosen));
            shapeList.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                @Override
                public boolean onPreferenceChange(Preference preference,
                                                  Object newValue) {
                    // Values are one leading character followed by a 1-based index. For example,
                    // "x3" becomes "3" after substring(1), then 3, then kindNames[2]. A
                    // non-numeric tail throws NumberFormatException, and an index outside the
                    // array throws ArrayIndexOutOfBoundsException.
                    kindNames = getResources().getStringArray(R.array.shakind);
                    String keyString = String.valueOf(newValue).substring(1);
                    int key = Integer.parseInt(keyString);
                    shapeList.setSummary(kindNames[key - 1]
                            + " "
                            + getResources().getString(R.string.ischosen));
                    return true;
                }
            });
            ringList.setSummary(ringList.getEntry()
                    + " "
                    + getResources().getString(R.string.ischosen));
            ringList.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                @Override
                public boolean onPreferenceChange(Preference preference,
                                                  Object newValue) {
                    // Same value scheme as the shape list, but indexed into the rinkind array.
                    kindNames = getResources().getStringArray(R.array.rinkind);
                    String keyString = String.valueOf(newValue).substring(1);
                    int key = Integer.parseInt(keyString);
                    ringList.setSummary(kindNames[key - 1]
                            + " "
                            + getResources().getString(R.string.ischosen));
                    return true;
                }
            });

            nebulaList.setSummary(nebulaList.getEntry()
                    + " "
                    + getResources().getString(R.string.ischosen));
            nebulaList.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                @Override
                public boolean onPreferenceChange(Preference preference,
                                                  Object newValue) {
                    // Same scheme again, indexed into the nakind array.
                    kindNames = getResources().getStringArray(R.array.nakind);
                    String keyString = String.valueOf(newValue).substring(1);
                    int key = Integer.parseInt(keyString);
                    nebulaList.setSummary(kindNames[key - 1]
                            + " "
                            + getResources().getString(R.string.ischosen));
                    return true;
                }
            });

            // Rule kept here and in both listeners below: the tint checkbox appears only while
            // fire is on, and the colour picker only while fire is on and tint is off.
            final PreferenceCategory fire = (PreferenceCategory) findPreference("fire");
            final CheckBoxPreference fireCheck = (CheckBoxPreference) findPreference("checkfire");
            final CheckBoxPreference tintCheck = (CheckBoxPreference) findPreference("checkama");
            final ColorDialogPreference fireColorPreference = (ColorDialogPreference) findPreference("colorfire");
            if (fireCheck.isChecked()) {
                fire.addPreference(tintCheck);
                if (!tintCheck.isChecked()) {
                    fire.addPreference(fireColorPreference);
                } else {
                    fire.removePreference(fireColorPreference);
                }
            } else {
                fire.removePreference(tintCheck);
                fire.removePreference(fireColorPreference);
            }

            fireCheck.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // newValue is the new Boolean value. tintCheck's own stored state decides
                    // whether the picker comes back.
                    if (newValue.equals(true)) {
                        fire.addPreference(tintCheck);
                        if (tintCheck.isChecked()) {
                            fire.removePreference(fireColorPreference);
                        } else {
                            fire.addPreference(fireColorPreference);
                        }
                        // Shown every time fire is switched on. The positive button only dismisses
                        // the dialog.
                        new AlertDialog.Builder(getActivity())
                                .setTitle("!")
                                .setMessage(
                                        getResources().getString(R.string.warn))
                                .setPositiveButton(android.R.string.yes,
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int whichButton) {
                                            }
                                        }).setIcon(android.R.drawable.ic_dialog_alert).show();
                    } else {
                        // Turning fire off hides both dependents. Their stored values stay in the
                        // file.
                        fire.removePreference(tintCheck);
                        fire.removePreference(fireColorPreference);
                    }
                    return true;
                }
            });
            // Besides toggling the picker, writes the "colorfire" key through the picker's own
            // editor so it lands in the same file. Tint on stores Color.BLACK; tint off restores
            // the fixed default -56045.
            tintCheck.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    if (newValue.equals(true)) {
                        fire.removePreference(fireColorPreference);
                        final SharedPreferences.Editor editor = fireColorPreference.getEditor();
                        editor.putInt("colorfire", Color.BLACK);
                        editor.apply();
                    } else {
                        fire.addPreference(fireColorPreference);
                        final SharedPreferences.Editor editor = fireColorPreference.getEditor();
                        editor.putInt("colorfire", -56045);
                        editor.apply();
                    }
                    return true;
                }
            });


            // The reset first asks for confirmation. Only the positive button clears anything.
            resetPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(getResources().getString(R.string.sdf))
                            .setMessage(
                                    getResources().getString(R.string.defaut))
                            .setPositiveButton(android.R.string.yes,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int whichButton) {

                                            SharedPreferences.Editor editor = getPreferenceManager()
                                                    .getSharedPreferences()
                                                    .edit();
                                            // Clearing also removes the "macdinh" and "quangcao"
                                            // flags, so the promo dialog shows again when the
                                            // restarted screen is set up.
                                            editor.clear();
                                            editor.apply();
                                            // The final true makes the XML defaults apply again
                                            // even though they were applied before; without it the
                                            // cleared file could stay empty.
                                            PreferenceManager
                                                    .setDefaultValues(
                                                            getActivity(),
                                                            getPreferenceManager().getSharedPreferencesName(),
                                                            getPreferenceManager().getSharedPreferencesMode(),
                                                            R.xml.prefer,
                                                            true);
                                            // A restart is needed because the summaries, icons and
                                            // shown preferences were set from the old values in
                                            // setupPreferences and would not update on their own.
                                            restartActivity();

                                        }
                                    })
                            .setNegativeButton(android.R.string.no,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int whichButton) {
                                        }
                                    }).setIcon(android.R.drawable.ic_dialog_info).show();


                    // Returns false so the click is not marked handled, the same as the other
                    // entries.
                    return false;
                }
            });

            Preference credit = findPreference("credit");

            credit.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    new CreditDialog(getActivity()).show();
                    // Unlike the other entries, this handler returns true and marks the click as
                    // handled.
                    return true;
                }
            });
        }

        /**
         * Finishes the host and starts it again with its own intent. overridePendingTransition(0,
         * 0) after each step suppresses both animations, so the rebuild looks like an in-place
         * refresh. The fragment must still be attached, or getActivity() is null.
         */
        private void restartActivity() {
            Activity activity = getActivity();
            activity.finish();
            activity.overridePendingTransition(0, 0);
            startActivity(activity.getIntent());
            activity.overridePendingTransition(0, 0);
        }

        /**
         * Does nothing; every change on this screen is handled by the per-preference listeners set
         * in setupPreferences.
         */
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                              String key) {

            return;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            // Runs after super.onCreate, so the preference manager is ready when the file name and
            // XML are bound.
            setupPreferences();
        }

        @Override
        public void onDestroy() {
            // Removes the listener registered in setupPreferences before the fragment is torn
            // down.
            getPreferenceManager().getSharedPreferences().
                    unregisterOnSharedPreferenceChangeListener(this);
            super.onDestroy();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replace rather than add, so whatever already sits in the content container is swapped
        // for a new SettingsFragment.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();

        // The ads SDK is initialized before the interstitial is created and its first load starts.
        MobileAds.initialize(this);
        createInterstitialAd();


    }

    /**
     * Each call builds a fresh request. It is used both for the first load and after every close.
     */
    private void loadInterstitialAd() {
        AdRequest request = new AdRequest.Builder().build();
        interstitialAd.loadAd(request);
    }

    public void createInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter_ad_unit_id));
        // The first load starts here. The close listener set next keeps one ad loaded after each
        // display.
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Reloading on close means the next showInterstitialAd call may find a ready ad.
                loadInterstitialAd();
            }
        });
    }

    public void showInterstitialAd() {
        // Posted to the UI thread, where the ad is checked and shown. When no ad has loaded yet,
        // nothing is shown.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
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


        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the key-down event of menu, back or home, asks for the ad and then finishes. The show
        // is posted through runOnUiThread, so it is queued before finish runs. Returning false
        // leaves the event unconsumed.
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME: {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    showInterstitialAd();
                    finish();
                }
                break;
            }
        }
        return false;
    }

}
