// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package viewport;

/** Keeps the minimum world in view and extends it along the screen's longer side. */
public class ExtendViewport extends Viewport {
    /**
     * Unlike libGDX, there is no maximum world size or camera.
     */
    public ExtendViewport(float minWorldWidth, float minWorldHeight) {
        setMinWorldSize(minWorldWidth, minWorldHeight);
    }

    @Override
    protected void updateWorldSize() {
        if (screenWidth <= 0 || screenHeight <= 0) {
            worldWidth = minWorldWidth;
            worldHeight = minWorldHeight;
            return;
        }
        float scale = Math.min(screenWidth / minWorldWidth, screenHeight / minWorldHeight);
        worldWidth = screenWidth / scale;
        worldHeight = screenHeight / scale;
    }
}
