package com.badlogic.gdx.graphics.g2d;

import graphics.TextureRegion;

/** Engine stand-in: a source of named regions. */
public abstract class b_2 {
    /** The region of that name. */
    public abstract TextureRegion h(String name);
}
