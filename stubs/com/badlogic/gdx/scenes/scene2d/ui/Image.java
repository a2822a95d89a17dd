package com.badlogic.gdx.scenes.scene2d.ui;

import graphics.TextureRegion;

/** Engine stand-in: an image actor, under its other name. */
public class Image extends b_2 {
    public Image(TextureRegion region) {
        super(region);
    }
}
