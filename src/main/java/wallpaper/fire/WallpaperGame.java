/*
 * Game subclass that shows a FireScreen on create and disposes it when the game is disposed.
 */
package wallpaper.fire;

import core.Game;

import valririx.rinnegan.sharingan.WPAndroid;

public class WallpaperGame extends Game {
    /**
     * Must be set before create runs, because the screen reads its preferences in its constructor.
     */
    public WPAndroid wallpaper;

    @Override
    public void dispose() {

        // The current screen is disposed before the superclass, so it unregisters its listener and
        // frees its atlas.
        getScreen().dispose();
        super.dispose();
    }

    @Override
    public void create() {
        setScreen(new FireScreen(this, wallpaper));
    }

}
