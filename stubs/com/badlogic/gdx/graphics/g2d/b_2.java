// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package com.badlogic.gdx.graphics.g2d;

import graphics.TextureRegion;

/** A source of named regions. */
public abstract class b_2 {
    /** The region of that name. */
    public abstract TextureRegion h(String name);
}
