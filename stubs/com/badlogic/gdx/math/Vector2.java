package com.badlogic.gdx.math;

/** Engine stand-in: a point, as a gesture listener's pinch receives it. */
public class Vector2 {
    public float x, y;
}
