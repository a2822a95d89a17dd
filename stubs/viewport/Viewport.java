// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package viewport;

import core.Engine;

/** Fits a world of at least the minimum size to the screen. */
public abstract class Viewport {
    protected float minWorldWidth, minWorldHeight, worldWidth, worldHeight;
    protected int screenWidth, screenHeight;

    public void setMinWorldSize(float minWorldWidth, float minWorldHeight) {
        this.minWorldWidth = minWorldWidth;
        this.minWorldHeight = minWorldHeight;
    }

    /** Frames from now on show this world size. */
    public void apply() {
        // Unlike libGDX, no GL viewport or camera is set here; only Engine.gl gets the world size.
        updateWorldSize();
        Engine.gl.worldWidth = worldWidth;
        Engine.gl.worldHeight = worldHeight;
    }

    /** Takes the screen size, then applies. */
    public void update(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        apply();
    }

    protected abstract void updateWorldSize();
}
