// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package com.badlogic.gdx.scenes.scene2d;

/** The actor type, under its other name. */
public class Actor extends a_2 {
}
