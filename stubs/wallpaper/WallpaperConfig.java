package wallpaper;

/** Engine stand-in: a wallpaper backend's settings. */
public class WallpaperConfig {
    public boolean useAccelerometer = true;
    /** Touches reach the input processor only when set. */
    public boolean getTouchEventsForLiveWallpaper = false;
}
