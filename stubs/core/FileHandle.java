// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package core;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** A path in the app's assets. Reading a missing asset throws. */
public class FileHandle {
    private final AssetManager assets;
    public final String path;

    FileHandle(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    /** The file of that name in this file's folder, or in this folder when the path is empty. */
    public FileHandle sibling(String name) {
        int slash = path.lastIndexOf('/');
        return new FileHandle(assets, slash < 0 ? name : path.substring(0, slash + 1) + name);
    }

    public FileHandle child(String name) {
        return new FileHandle(assets, path.isEmpty() ? name : path + "/" + name);
    }

    public InputStream read() {
        try {
            return assets.open(path);
        } catch (IOException e) {
            throw new UncheckedIOException("Missing asset: " + path, e);
        }
    }

    public String readString() {
        try (InputStream in = read()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException("Unreadable asset: " + path, e);
        }
    }
}
