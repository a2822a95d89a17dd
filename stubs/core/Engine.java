// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package core;

import android.content.res.AssetManager;
import android.util.Log;

import graphics.EmitterBuffer;
import input.InputProcessor;

/**
 * The services a backend sets before it creates its listener. It is no renderer:
 * a frame only records what it cleared to and drew ({@link Graphics#frame}).
 */
public final class Engine {
    /** Resolves paths against the app's assets. */
    public static Files files;
    public static Input input;
    public static Graphics gl;
    public static Logger log = new Logger();

    /** Called by a backend with its context's assets. */
    public static void start(AssetManager assets) {
        files = new Files(assets);
        input = new Input();
        gl = new Graphics();
    }

    public static class Files {
        final AssetManager assets;

        Files(AssetManager assets) {
            this.assets = assets;
        }

        public FileHandle resolve(String path) {
            return new FileHandle(assets, path);
        }
    }

    public static class Input {
        public InputProcessor processor;

        public void setInputProcessor(InputProcessor processor) {
            this.processor = processor;
        }
    }

    public static class Graphics {
        /** Seconds since the frame before, set by the backend before each render. */
        public float delta;
        public long frameId;
        public float worldWidth, worldHeight;
        /** The frame being drawn, or the last one drawn. */
        public EmitterBuffer frame;
        private final float[] clearColor = new float[4];

        public void glClearColor(float r, float g, float b, float a) {
            clearColor[0] = r;
            clearColor[1] = g;
            clearColor[2] = b;
            clearColor[3] = a;
        }

        /** Clearing starts a new frame. */
        public void glClear(int mask) {
            frame = new EmitterBuffer(clearColor.clone(), worldWidth, worldHeight);
        }
    }

    public static class Logger {
        public void print(String tag, String message) {
            Log.i(tag, message);
        }
    }
}
