// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.FileHandle;
import graphics.TextureRegion;

/**
 * The regions a pack file lists. A page starts with its image's name after a blank
 * line; each region is a name followed by "xy: X, Y" and "size: W, H" lines.
 */
public class TextureAtlas {
    private final Map<String, TextureRegion> regions = new HashMap<>();
    private final List<Texture> pages = new ArrayList<>();

    public TextureAtlas(FileHandle pack) {
        Texture page = null;
        String name = null;
        int[] xy = null;
        boolean newPage = true;
        for (String raw : pack.readString().split("\n")) {
            String line = raw.trim();
            if (line.isEmpty()) {
                newPage = true;
            } else if (newPage) {
                page = new Texture(pack.sibling(line).path);
                pages.add(page);
                newPage = false;
            } else if (line.startsWith("xy:")) {
                xy = numbers(line);
            } else if (line.startsWith("size:")) {
                int[] size = numbers(line);
                regions.put(name, new TextureRegion(page, name, xy[0], xy[1], size[0], size[1]));
            } else if (!line.contains(":")) {
                // Page and region settings other than xy and size, such as rotate or orig, are
                // skipped here, unlike libGDX.
                name = line;
            }
        }
    }

    private static int[] numbers(String line) {
        String[] parts = line.substring(line.indexOf(':') + 1).split(",");
        return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
    }

    /** The region of that name. */
    public TextureRegion findRegion(String name) {
        TextureRegion region = regions.get(name);
        // A missing name throws here, while libGDX's findRegion returns null.
        if (region == null) throw new IllegalArgumentException("No region " + name + " in the atlas");
        return region;
    }

    public void dispose() {
        for (Texture page : pages) page.dispose();
    }
}
