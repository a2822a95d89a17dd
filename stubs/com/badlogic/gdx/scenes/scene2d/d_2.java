// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package com.badlogic.gdx.scenes.scene2d;

/** The stage's actor list. */
public class d_2 {
    protected final b_2 root = new b_2();

    /** Adds an actor. */
    public void J(a_2 actor) {
        root.l0(actor);
    }
}
