// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.util.DisplayMetrics;

import app.AppListener;
import core.Engine;
import core.FrameLoop;
import launcher.LauncherConfig;

/** The activity backend, which renders its listener's frames while resumed. */
public class AndroidApplication extends Activity {
    public AppListener listener;
    private FrameLoop frames;

    /** Starts the app in this activity: the engine's services over its assets, then the listener. */
    public void initialize(AppListener listener, LauncherConfig config) {
        this.listener = listener;
        Engine.start(getAssets());
        // Here create and resize run at once on the calling thread, while libGDX runs them on its
        // GL thread.
        listener.create();
        DisplayMetrics screen = getResources().getDisplayMetrics();
        listener.resize(screen.widthPixels, screen.heightPixels);
        frames = new FrameLoop(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (frames != null) {
            listener.resume();
            frames.start();
        }
    }

    @Override
    protected void onPause() {
        if (frames != null) {
            frames.stop();
            listener.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (frames != null) listener.dispose();
        super.onDestroy();
    }
}
