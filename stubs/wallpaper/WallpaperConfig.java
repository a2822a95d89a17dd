// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package wallpaper;

/** A wallpaper backend's settings. */
public class WallpaperConfig {
    public boolean useAccelerometer = true;
    /** Touches reach the input processor only when set. */
    public boolean getTouchEventsForLiveWallpaper = false;
}
