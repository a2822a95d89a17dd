// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.AppListener;

/** Renders a listener's frames on the main thread, about sixty a second. */
public class FrameLoop implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AppListener listener;
    private long last;

    public FrameLoop(AppListener listener) {
        this.listener = listener;
    }

    public void start() {
        stop();
        last = SystemClock.uptimeMillis();
        handler.post(this);
    }

    public void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        long now = SystemClock.uptimeMillis();
        Engine.gl.delta = (now - last) / 1000f;
        Engine.gl.frameId++;
        last = now;
        listener.render();
        handler.postDelayed(this, 16);
    }
}
