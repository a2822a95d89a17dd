/*
 * Prints what the app shows rather than asserting anything. It finds the package's launch intent,
 * builds that activity and prints the text of every shown TextView. It then starts the wallpaper
 * service's engine on a 1080 by 1920 surface, runs one second of main looper, and prints the
 * engine's frame count and last frame.
 */
package valririx.rinnegan.sharingan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import core.Engine;

/** Starts the app the way Android would and prints what it shows: mvn -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Takes the launcher class from the manifest instead of naming one, so this follows
        // whichever activity is marked to launch; with no launch entry, launch is null and the
        // next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Launcher screen " + launcher.getSimpleName() + ":");
        printTexts(activity.getWindow().getDecorView());

        WallpaperService service = Robolectric.setupService(WPAndroid.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        // The surface holder is null; only the format, width and height are given, and becoming
        // visible lets frames start on looper time.
        engine.onSurfaceChanged(null, 0, 1080, 1920);
        engine.onVisibilityChanged(true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("Wallpaper, frame " + Engine.gl.frameId + ": " + Engine.gl.frame);
    }

    private static void printTexts(View view) {
        // Only views currently shown are printed, but every group is still walked, so shown
        // children of a hidden group are printed too.
        if (view instanceof TextView && view.isShown()) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
