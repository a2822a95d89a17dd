// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

import graphics.EmitterBuffer;

/** A group of actors; acting and drawing reach its visible children in order. */
public class b_2 extends Actor {
    final List<a_2> children = new ArrayList<>();

    /** Adds a child, taking it from any other group. */
    public void l0(a_2 actor) {
        actor.P();
        children.add(actor);
        actor.parent = this;
    }

    @Override
    public void i(float delta) {
        super.i(delta);
        for (a_2 child : new ArrayList<>(children)) child.i(delta);
    }

    @Override
    public void p(EmitterBuffer batch, float parentAlpha) {
        for (a_2 child : children) if (child.visible) child.p(batch, parentAlpha * color[3]);
    }

    @Override
    public void k() {
        super.k();
        for (a_2 child : new ArrayList<>(children)) child.P();
    }

    public void dispose() {
        k();
    }
}
