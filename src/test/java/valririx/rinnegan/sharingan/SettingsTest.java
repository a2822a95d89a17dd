/*
 * Opens the setting activity under Robolectric and works its preference fragment as a user would:
 * clicking rows, picking list items, pressing dialog buttons and touching the colour wheel. All
 * checks read the SharedPreferences file livewallpaperservicesettings, which tests also seed
 * before open() so the screen starts from chosen values. After each click the main looper is
 * idled, so dialogs and listeners have finished before anything is asserted. The tests cover the
 * once-only promo dialog, mode-dependent rows, nested fire options, reset and restart, sharing and
 * store links, keys, and the colour, slider and ad rows.
 */
package valririx.rinnegan.sharingan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.DialogPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ui.CreditDialog;
import ui.InfoDialog;
import ui.PromoDialog;

/** The settings screen as Android starts it, used as a person would. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private setting activity;
    private PreferenceFragment fragment;

    /**
     * Uses the file name and mode the screen uses, so values put here before open() are read by
     * the screen and values it stores are seen here.
     */
    private SharedPreferences stored() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("livewallpaperservicesettings", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh activity on every call and takes the preference fragment from the content
     * container, so reopening shows what the last session stored.
     */
    private void open() {
        activity = Robolectric.buildActivity(setting.class).setup().get();
        fragment = (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Unchecked cast: the caller's target type chooses T, so a key of another preference type
     * fails with ClassCastException at the assignment, and an unknown key gives null.
     */
    private <T extends Preference> T find(String key) {
        return (T) fragment.findPreference(key);
    }

    /**
     * Membership in the group stands for visibility here, so this tracks rows the screen adds to
     * or removes from a category.
     */
    private boolean shown(String category, String key) {
        return ((PreferenceGroup) find(category)).findPreference(key) != null;
    }

    /**
     * Clicks with the fragment's screen as parent, as a tap would, then idles the main looper so
     * the dialogs and listeners it posts have run.
     */
    private void click(String key) {
        Preference preference = find(key);
        preference.performClick(fragment.getPreferenceScreen());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Works only on AlertDialogs; idling afterwards lets the button's listener and the dismissal
     * finish.
     */
    private void press(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the list first so getDialog is not null, then clicks the row at the value's index; an
     * unknown value gives index -1.
     */
    private void pick(String key, String value) {
        ListPreference list = find(key);
        click(key);
        shadowOf((AlertDialog) list.getDialog()).clickOnItem(list.findIndexOfValue(value));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the intent, so each call returns the next one started.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Inflates the row with no view to recycle into a throwaway parent, so its widgets can be
     * inspected without scrolling the list.
     */
    private View row(String key) {
        return ((Preference) find(key)).getView(null, new FrameLayout(activity));
    }

    /**
     * Depth-first search that checks the root too and returns the first view of the type, or null.
     */
    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void opensWithThePromoDialogOnce() {
        open();
        assertNotNull(find("choose"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PromoDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The first open shows the promo dialog and stores quangcao as true.
        assertTrue(stored().getBoolean("quangcao", false));
        ShadowDialog.getLatestDialog().dismiss();
        // The second open adds no shown dialog, so the stored flag keeps the promo from showing
        // again.
        int dialogs = ShadowDialog.getShownDialogs().size();
        open();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void modeShowsItsOwnOptions() {
        // Mode 2 is seeded before opening, so its summary, its icon and its single ring row come
        // from the stored value without any click.
        stored().edit().putString("choose", "2").apply();
        open();
        assertEquals("Rinnegan is active", find("choose").getSummary());
        assertTrue(shown("jutsu", "choicerin"));
        assertFalse(shown("jutsu", "choicesha") || shown("jutsu", "autosw") || shown("jutsu", "choicena"));
        Preference choose = find("choose");
        assertEquals(R.drawable.rine100, shadowOf(choose.getIcon()).getCreatedFromResId());

        // Picking mode 3 changes the rows live: the nebula and particle options appear while the
        // ring and tap options go.
        pick("choose", "3");
        assertEquals("Kyubigan is active", choose.getSummary());
        assertTrue(shown("jutsu", "choicena") && shown("jutsu", "checkpar"));
        assertFalse(shown("jutsu", "choicerin") || shown("jutsu", "checktap"));
        assertEquals(R.drawable.kyu100, shadowOf(choose.getIcon()).getCreatedFromResId());

        pick("choose", "1");
        assertEquals("Sharingan is active", choose.getSummary());
        for (String key : new String[]{"choicesha", "autosw", "checktap", "checkrandom"}) {
            assertTrue(key, shown("jutsu", key));
        }
        assertFalse(shown("jutsu", "choicena") || shown("jutsu", "checkpar"));
    }

    @Test
    public void pickedShapeRingAndNebulaNameTheirKind() {
        open();
        // Summaries turn list values into names, for example S12 into Shape 12; the ring and
        // nebula lists are only present after their mode is picked.
        assertEquals("Shape 1 is chosen", find("choicesha").getSummary());
        pick("choicesha", "S12");
        assertEquals("Shape 12 is chosen", find("choicesha").getSummary());
        pick("choose", "2");
        pick("choicerin", "r3");
        assertEquals("Ring 3 is chosen", find("choicerin").getSummary());
        pick("choose", "3");
        pick("choicena", "n2");
        assertEquals("Nebula 2 is chosen", find("choicena").getSummary());
    }

    @Test
    public void fireOptionsNest() {
        // With checkfire stored false, both child rows are absent on open.
        stored().edit().putBoolean("checkfire", false).apply();
        open();
        assertFalse(shown("fire", "checkama") || shown("fire", "colorfire"));

        click("checkfire");
        assertTrue(shown("fire", "checkama") && shown("fire", "colorfire"));
        // Turning fire on also shows a warning dialog with the warn string.
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.warn), shadowOf(warning).getMessage());

        // Ticking checkama removes the fire colour row and stores -16777216, which is 0xff000000;
        // unticking restores the row and stores -56045, which is 0xffff2513.
        click("checkama");
        assertFalse(shown("fire", "colorfire"));
        assertEquals(-16777216, stored().getInt("colorfire", 0));
        click("checkama");
        assertTrue(shown("fire", "colorfire"));
        assertEquals(-56045, stored().getInt("colorfire", 0));

        // Turning fire off removes both children again, whatever checkama holds.
        click("checkfire");
        assertFalse(shown("fire", "checkama") || shown("fire", "colorfire"));
    }

    @Test
    public void resetAsksThenPutsTheDefaultsBack() {
        stored().edit().putString("choose", "3").putInt("zoml", 70).apply();
        open();
        click("reset");
        // The negative button keeps choose at 3 and leaves the screen open.
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("3", stored().getString("choose", null));
        assertFalse(activity.isFinishing());

        click("reset");
        // The positive button writes choose back to 1 and removes zoml instead of rewriting it,
        // then finishes the screen and starts it again.
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("1", stored().getString("choose", null));
        assertFalse(stored().contains("zoml"));
        assertTrue(activity.isFinishing());
        Intent restart = started();
        assertEquals(setting.class.getName(), restart.getComponent().getClassName());
        // Running the restart intent must still leave the defaults in place.
        Robolectric.buildActivity(setting.class, restart).setup();
        assertEquals("1", stored().getString("choose", null));
    }

    @Test
    public void buttonsOpenDialogsSharingAndStorePages() {
        open();
        click("credit");
        assertTrue(ShadowDialog.getLatestDialog() instanceof CreditDialog);
        click("tit");
        assertTrue(ShadowDialog.getLatestDialog() instanceof InfoDialog);
        click("sanphammoi");
        Dialog promo = ShadowDialog.getLatestDialog();
        assertTrue(promo instanceof PromoDialog && promo.isShowing());

        click("shareit");
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=valririx.rinnegan.sharingan",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // rateit opens this app's own listing and moreit the other wallpaper's listing; started()
        // consumes intents, so the clicks and reads must stay paired in order.
        click("rateit");
        assertEquals("https://play.google.com/store/apps/details?id=valririx.rinnegan.sharingan",
                started().getDataString());
        click("moreit");
        assertEquals("https://play.google.com/store/apps/details?id=livewallpaper.rinnegan.sharingan",
                started().getDataString());
    }

    @Test
    public void leavingFinishesTheScreen() {
        // Back, menu and home key-downs each finish a fresh screen.
        for (int key : new int[]{KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_HOME}) {
            open();
            activity.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
            assertTrue(activity.isFinishing());
        }
        open();
        // Volume up is not one of the leaving keys, so the screen stays open.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void colourPreferencePicksFromTheWheel() {
        stored().edit().putInt("colortexture", 0xff112233).apply();
        open();
        // The row's preview shows the seeded colour, while colorglo, with nothing stored, shows
        // 0xffc700ff.
        View preview = row("colortexture").findViewById(R.id.colorPreview);
        assertEquals(0xff112233, ((ColorDrawable) preview.getBackground()).getColor());
        preview = row("colorglo").findViewById(R.id.colorPreview);
        assertEquals(0xffc700ff, ((ColorDrawable) preview.getBackground()).getColor());

        // Each entry is a direction from the wheel's centre and the colour expected there: right,
        // down, left and up by 10 px.
        int[][] touches = {{1, 0, 0xff000000}, {0, 1, 0xff808000}, {-1, 0, 0xff008080}, {0, -1, 0xff800080}};
        for (int[] touch : touches) {
            click("colormain");
            Dialog dialog = ((DialogPreference) find("colormain")).getDialog();
            View wheel = ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
            // Integer division happens before the float conversion; with touch {1, 0}, x is half
            // the root width minus 32 plus 10.
            float x = wheel.getRootView().getWidth() / 2 - 32 + 10 * touch[0];
            float y = wheel.getMeasuredHeight() / 2f + 10 * touch[1];
            // A down and an up at the same point pick the colour; the positive button then stores
            // it.
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            press(dialog, DialogInterface.BUTTON_POSITIVE);
            assertEquals(touch[2], stored().getInt("colormain", 0));
        }
    }

    @Test
    public void sliderShowsAndStoresItsValue() {
        // The slider opens at the stored 65.
        stored().edit().putInt("zomc", 65).apply();
        open();
        click("zomc");
        // The SeekBar is found by type in the dialog's decor view.
        SeekBar bar = findView(((DialogPreference) find("zomc")).getDialog().getWindow().getDecorView(), SeekBar.class);
        assertEquals(65, bar.getProgress());
        // setProgress stores the value at once, without pressing a dialog button.
        bar.setProgress(30);
        assertEquals(30, stored().getInt("zomc", 0));
        click("zoml");
        bar = findView(((DialogPreference) find("zoml")).getDialog().getWindow().getDecorView(), SeekBar.class);
        // zoml has nothing stored, so its bar opens at 20.
        assertEquals(20, bar.getProgress());
    }

    @Test
    public void adRowsShowWithoutAds() {
        open();
        // The ad rows inflate their AdView and TemplateView even though no ad is loaded, and
        // adnative's root is a LinearLayout.
        assertNotNull(findView(row("adbanner"), AdView.class));
        assertNotNull(findView(row("adnative"), TemplateView.class));
        assertNotNull(findView(row("adnative1"), TemplateView.class));
        assertTrue(row("adnative") instanceof LinearLayout);
    }
}
