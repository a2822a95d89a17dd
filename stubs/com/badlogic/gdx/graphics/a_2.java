package com.badlogic.gdx.graphics;

/** Engine stand-in: a camera. */
public class a_2 {
}
