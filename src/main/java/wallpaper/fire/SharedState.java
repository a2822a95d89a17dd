package wallpaper.fire;

import android.content.SharedPreferences;

import com.badlogic.gdx.graphics.Camera;

import core.Game;
import core.Screen;

/**
 * Process-wide holder, created eagerly, that gives other code access to the game, screen, camera
 * and preferences.
 */
public class SharedState {

    private static final SharedState instance = new SharedState();
    public Game game;
    public Screen screen;
    public Camera camera;
    public SharedPreferences prefs;

    public static SharedState getInstance() {
        return instance;
    }

    /**
     * Static, but it writes into the single instance; its fields stay null until this is called.
     */
    public static void init(Game game, Screen screen, Camera camera, SharedPreferences prefs) {
        getInstance().game = game;
        getInstance().camera = camera;
        getInstance().screen = screen;
        getInstance().prefs = prefs;
    }
}
