// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package viewport;

import core.Engine;

/** Fits a world of at least the minimum size to the screen. */
public abstract class Viewport {
    protected float minWorldWidth, minWorldHeight, worldWidth, worldHeight;
    protected int screenWidth, screenHeight;

    /** Sets the minimum world size. */
    public void m(float minWorldWidth, float minWorldHeight) {
        this.minWorldWidth = minWorldWidth;
        this.minWorldHeight = minWorldHeight;
    }

    /** Applies: frames from now on show this world size. */
    public void a() {
        update();
        Engine.e.worldWidth = worldWidth;
        Engine.e.worldHeight = worldHeight;
    }

    /** Takes the screen size, then applies. */
    public void o(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        a();
    }

    protected abstract void update();
}
