// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package com.badlogic.gdx.graphics;

/** A camera. */
public class Camera {
}
