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
    /** Both names resolve paths against the app's assets. */
    public static Files files, d;
    public static Input c;
    public static Graphics e;
    public static Logger log = new Logger();

    /** Called by a backend with its context's assets. */
    public static void start(AssetManager assets) {
        files = d = new Files(assets);
        c = new Input();
        e = new Graphics();
    }

    public static class Files {
        final AssetManager assets;

        Files(AssetManager assets) {
            this.assets = assets;
        }

        public FileHandle resolve(String path) {
            return new FileHandle(assets, path);
        }

        public FileHandle b(String path) {
            return resolve(path);
        }
    }

    public static class Input {
        public InputProcessor processor;

        public void d(InputProcessor processor) {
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

        public void d(float r, float g, float b, float a) {
            clearColor[0] = r;
            clearColor[1] = g;
            clearColor[2] = b;
            clearColor[3] = a;
        }

        /** Clearing starts a new frame. */
        public void c0(int mask) {
            frame = new EmitterBuffer(clearColor.clone(), worldWidth, worldHeight);
        }
    }

    public static class Logger {
        public void print(String tag, String message) {
            Log.i(tag, message);
        }
    }
}
