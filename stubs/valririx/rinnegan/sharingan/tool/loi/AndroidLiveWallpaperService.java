// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package valririx.rinnegan.sharingan.tool.loi;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import app.AppListener;
import core.FrameLoop;
import input.InputProcessor;
import wallpaper.WallpaperConfig;

/**
 * The wallpaper backend. onCreate runs the hook onCreateApplication(), where a subclass starts its
 * app with initialize(); each wallpaper engine then resizes it, renders its frames while visible and hands
 * it the touches.
 */
public abstract class AndroidLiveWallpaperService extends WallpaperService {
    private AppListener listener;
    private WallpaperConfig config;

    @Override
    public void onCreate() {
        super.onCreate();
        onCreateApplication();
    }

    public void onCreateApplication() {
    }

    /** Starts the app: the engine's services over this service's assets, then the listener. */
    public void initialize(AppListener listener, WallpaperConfig config) {
        this.listener = listener;
        this.config = config;
        core.Engine.start(getAssets());
        listener.create();
    }

    @Override
    public Engine onCreateEngine() {
        return new LiveEngine();
    }

    @Override
    public void onDestroy() {
        if (listener != null) listener.dispose();
        super.onDestroy();
    }

    class LiveEngine extends Engine {
        private final FrameLoop frames = new FrameLoop(listener);

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            listener.resize(width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                listener.resume();
                frames.start();
            } else {
                frames.stop();
                listener.pause();
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            InputProcessor processor = core.Engine.input.processor;
            if (!config.getTouchEventsForLiveWallpaper || processor == null) return;
            // Only the first pointer's down and up reach the processor, always as pointer 0 and
            // button 0. Moves and other pointers are dropped, unlike libGDX, which forwards them.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                processor.touchDown(event.getX(), event.getY(), 0, 0);
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                processor.touchUp(event.getX(), event.getY(), 0, 0);
            }
        }

        @Override
        public void onDestroy() {
            frames.stop();
            super.onDestroy();
        }
    }
}
