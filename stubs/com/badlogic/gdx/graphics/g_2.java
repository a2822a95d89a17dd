package com.badlogic.gdx.graphics;

/** Engine stand-in: an orthographic camera. */
public class g_2 extends a_2 {
}
