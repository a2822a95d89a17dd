// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package com.badlogic.gdx.graphics;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import core.Engine;

/** An image from the app's assets, read for its size; a missing one throws. */
public class Texture {
    public enum TextureFilter { Nearest, Linear }

    public final String path;
    public final int width, height;
    public TextureFilter minFilter = TextureFilter.Nearest, magFilter = TextureFilter.Nearest;
    public boolean disposed;

    public Texture(String path) {
        this.path = path;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = Engine.files.resolve(path).read()) {
            // Only the bounds are decoded here, so no pixels are loaded, unlike libGDX, which
            // uploads the image to a GL texture.
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (bounds.outWidth <= 0) throw new IllegalArgumentException("Not an image: " + path);
        width = bounds.outWidth;
        height = bounds.outHeight;
    }

    public void setFilter(TextureFilter min, TextureFilter mag) {
        minFilter = min;
        magFilter = mag;
    }

    public void dispose() {
        // This only sets a flag, since no GL texture exists to delete.
        disposed = true;
    }
}
