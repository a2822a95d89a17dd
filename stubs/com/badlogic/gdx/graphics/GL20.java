// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package com.badlogic.gdx.graphics;

/** The GL constants the code names. */
public interface GL20 {
    int GL_COLOR_BUFFER_BIT = 0x4000;
}
