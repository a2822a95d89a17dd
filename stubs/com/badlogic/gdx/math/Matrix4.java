package com.badlogic.gdx.math;

/** Engine stand-in: a transform matrix, the identity when new. */
public class Matrix4 {
    public final float[] values = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
}
