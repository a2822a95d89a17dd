// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package com.badlogic.gdx.graphics;

/** An RGBA colour, each channel 0 to 1. */
public class Color {
    public static final Color WHITE = new Color(1f, 1f, 1f, 1f);
    public static final Color SCARLET = new Color(1f, 0.2f, 0.1f, 1f);

    /**
     * These channels are final here, while libGDX's Color has mutable r, g, b and a fields.
     */
    public final float red, green, blue, alpha;

    public Color(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }
}
