// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package com.badlogic.gdx.math;

/** A point, as a gesture listener's pinch receives it. */
public class Vector2 {
}
