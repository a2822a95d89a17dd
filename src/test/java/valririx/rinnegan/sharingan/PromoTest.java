/*
 * Drives the launcher screen Promo under Robolectric and checks what its buttons start: sharing,
 * store pages, the live-wallpaper preview with its fallbacks, and the keys that finish the screen.
 * One helper reuses a single built activity across presses and reads the next started intent.
 * Another registers a fake handler so an action resolves. The last test builds AndroidLauncher and
 * checks that the engine's frame counter advances as the main looper runs.
 */
package valririx.rinnegan.sharingan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.widget.Button;

import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import core.Engine;

/** The launcher's promo screen and the engine's launcher activity, as Android starts them. */
@RunWith(RobolectricTestRunner.class)
public class PromoTest {
    private Promo activity;

    /**
     * Builds the activity only on the first press of a test, so several presses act on one
     * instance; the result is the next started intent, or null when a click starts nothing.
     */
    private Intent press(int button) {
        activity = activity != null ? activity : Robolectric.buildActivity(Promo.class).setup().get();
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Registers a fake activity in package picker for the bare action, so resolving it finds a
     * handler; removing picker's resolve infos later makes the action unresolvable again.
     */
    private void handle(String action) {
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "picker";
        handler.activityInfo.name = "picker.Picker";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(action), handler);
    }

    @Test
    public void buttonsOpenSharingAndStorePages() {
        // The share button starts a chooser, so the SEND intent sits inside its EXTRA_INTENT
        // extra; the expected link carries this test's package name.
        Intent share = press(R.id.button1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=valririx.rinnegan.sharingan",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://play.google.com/store/apps/details?id=valririx.rinnegan.sharingan",
                press(R.id.button2).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
                press(R.id.button3).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
                press(R.id.button4).getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=livewallpaper.rinnegan.sharingan",
                press(R.id.button8).getDataString());
        // button6 and button7 are only checked here for non-blank labels; what they do is checked
        // separately.
        for (int id : new int[]{R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button6,
                R.id.button7, R.id.button8}) {
            assertFalse(((Button) activity.findViewById(id)).getText().toString().trim().isEmpty());
        }
        assertFalse(activity.isFinishing());
        // button6 starts nothing and only finishes the activity, so isFinishing goes from false to
        // true.
        assertNull(press(R.id.button6));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setWallpaperOpensThePreviewThenTheChooserThenATip() {
        activity = Robolectric.buildActivity(Promo.class).setup().get();
        // With checkActivities on, starting an intent that nothing resolves throws instead of
        // being recorded, so which handlers are registered decides the path taken below.
        shadowOf(activity.getApplication()).checkActivities(true);
        handle(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        handle(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        Intent preview = press(R.id.button7);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
        // The preview names WPAndroid as the live wallpaper component, so the preview opens this
        // wallpaper directly.
        assertEquals(new ComponentName(activity, WPAndroid.class),
                preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // With no preview handler the same button falls back to the chooser action, and no toast
        // has been shown yet.
        shadowOf(activity.getPackageManager()).removeResolveInfosForIntent(
                new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER), "picker");
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, press(R.id.button7).getAction());
        assertNull(ShadowToast.getLatestToast());

        shadowOf(activity.getPackageManager()).removeResolveInfosForIntent(
                new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), "picker");
        // With neither handler, nothing starts and a toast gives manual instructions instead.
        assertNull(press(R.id.button7));
        assertEquals("Long-touching on home screen or Settings/Display/Wallpapers, please!!",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keysFinishTheScreen() {
        // A key-down of back, home or sleep each finishes a fresh screen.
        for (int key : new int[]{KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_SLEEP}) {
            activity = Robolectric.buildActivity(Promo.class).setup().get();
            activity.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
            assertTrue(activity.isFinishing());
        }
        // A key-up event for back and a key-down for menu both leave the screen open.
        activity = Robolectric.buildActivity(Promo.class).setup().get();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nativeAdTemplateStaysAsLaidOut() {
        activity = Robolectric.buildActivity(Promo.class).setup().get();
        // One second of main-looper time lets delayed layout work run before the template is
        // checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.findViewById(R.id.my_template) instanceof TemplateView);
        assertTrue(activity.findViewById(R.id.my_template).isShown());
    }

    @Test
    public void launcherStartsTheEngineWithTheWallpaperListener() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        assertTrue(launcher.listener instanceof WPAndroid);
        // 500 ms of looper time must add more than 20 frames, so the engine has to draw at least
        // 40 frames per second.
        long frame = Engine.gl.frameId;
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(Engine.gl.frameId > frame + 20);
    }
}
