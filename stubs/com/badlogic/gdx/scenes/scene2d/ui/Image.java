// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package com.badlogic.gdx.scenes.scene2d.ui;

import graphics.TextureRegion;

/** An image actor, under its other name. */
public class Image extends b_2 {
    public Image(TextureRegion region) {
        super(region);
    }
}
