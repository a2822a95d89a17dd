package com.badlogic.gdx.graphics;

/** Engine stand-in: the GL constants the code names. */
public interface GL20 {
    int GL_COLOR_BUFFER_BIT = 0x4000;
}
