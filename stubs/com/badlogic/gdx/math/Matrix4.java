// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package com.badlogic.gdx.math;

/** A transform matrix, the identity when new. */
public class Matrix4 {
}
