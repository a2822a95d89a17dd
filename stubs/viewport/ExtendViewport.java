package viewport;

/** Engine stand-in: keeps the minimum world in view and extends it along the screen's longer side. */
public class ExtendViewport extends Viewport {
    public ExtendViewport(float minWorldWidth, float minWorldHeight) {
        m(minWorldWidth, minWorldHeight);
    }

    @Override
    protected void update() {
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
