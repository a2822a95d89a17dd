package com.badlogic.gdx.scenes.scene2d;

/** Engine stand-in: the stage's actor list. */
public class d_2 {
    protected final b_2 root = new b_2();

    /** Adds an actor. */
    public void J(a_2 actor) {
        root.l0(actor);
    }
}
