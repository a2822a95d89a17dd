/*
 * This live wallpaper service, when its application is created, opens the
 * 'livewallpaperservicesettings' file that the settings screen writes. It then hands the libGDX
 * wallpaper initializer a WallpaperGame that points back at this service, with the accelerometer
 * off and touch events on. The listener methods declared in this class are empty; drawing is left
 * to the game passed to initialize.
 */
package valririx.rinnegan.sharingan;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppListener;

import com.badlogic.gdx.math.Matrix4;

import wallpaper.fire.WallpaperGame;

import valririx.rinnegan.sharingan.tool.loi.AndroidLiveWallpaperService;

import wallpaper.WallpaperConfig;

public class WPAndroid extends AndroidLiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener, AppListener {
    public SharedPreferences sharedPreferences;

    public WPAndroid() {
        new Matrix4();
    }

    @Override
    public void onCreateApplication() {
        super.onCreateApplication();

        WallpaperConfig options = new WallpaperConfig();
        options.useAccelerometer = false;
        options.getTouchEventsForLiveWallpaper = true;

        // Runs before the game is built, so sharedPreferences is already set when the game gets
        // its back-reference.
        loadPreferences();

        WallpaperGame game= new WallpaperGame();
        // The back-reference is set before initialize, so the game can reach this service as soon
        // as it starts.
        game.wallpaper=this;
        initialize(game, options);
    }


    @Override
    public void create() {}
    @Override
    public void resize(int width, int height) {}
    @Override
    public void render() {}
    @Override
    public void dispose() {}
    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
 
    /**
     * Opens the file in private mode and registers this service for later changes. It then calls
     * the listener once with a null key so that current values pass through the same path as
     * changes.
     */
    public void loadPreferences() {
        sharedPreferences = getSharedPreferences("livewallpaperservicesettings", Context.MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        onSharedPreferenceChanged(sharedPreferences, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the normal service teardown, ends the whole process.
        System.exit(0);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
    }
}
