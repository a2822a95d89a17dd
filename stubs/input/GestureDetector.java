// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package input;

import android.os.SystemClock;

import com.badlogic.gdx.math.Vector2;

/**
 * Turns touches into taps. A tap is a touch lifted within halfTapSquareSize of
 * where it went down; taps within tapCountInterval seconds and that square of the one before count
 * up, and the listener's tap method gets the count.
 */
public class GestureDetector implements InputProcessor {
    private final float halfTapSquareSize;
    private final long tapCountIntervalMillis;
    private final GestureListener listener;
    private float downX, downY, lastTapX, lastTapY;
    private long lastTapTime;
    private int tapCount;

    /**
     * Here longPressDuration and maxFlingDelay go unused, and the listener's longPress, fling,
     * pan, panStop, zoom, pinch and pinchStop are never called. libGDX uses them to detect those
     * gestures.
     */
    public GestureDetector(float halfTapSquareSize, float tapCountInterval, float longPressDuration,
                           float maxFlingDelay, GestureListener listener) {
        this.halfTapSquareSize = halfTapSquareSize;
        this.tapCountIntervalMillis = (long) (tapCountInterval * 1000);
        this.listener = listener;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        downX = x;
        downY = y;
        return listener.touchDown(x, y, pointer, button);
    }

    @Override
    public boolean touchUp(float x, float y, int pointer, int button) {
        if (!near(x, y, downX, downY)) return false;
        long now = SystemClock.uptimeMillis();
        if (now - lastTapTime > tapCountIntervalMillis || !near(x, y, lastTapX, lastTapY)) {
            tapCount = 0;
        }
        tapCount++;
        lastTapTime = now;
        lastTapX = x;
        lastTapY = y;
        return listener.tap(x, y, tapCount, button);
    }

    private boolean near(float x, float y, float otherX, float otherY) {
        return Math.abs(x - otherX) < halfTapSquareSize && Math.abs(y - otherY) < halfTapSquareSize;
    }

    public interface GestureListener {
        boolean touchDown(float x, float y, int pointer, int button);

        /** With the count of taps in a row. */
        boolean tap(float x, float y, int count, int button);

        boolean longPress(float x, float y);

        boolean fling(float velocityX, float velocityY, int button);

        boolean pan(float x, float y, float deltaX, float deltaY);

        boolean panStop(float x, float y, int pointer, int button);

        boolean zoom(float initialDistance, float distance);

        boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2);

        void pinchStop();
    }
}
