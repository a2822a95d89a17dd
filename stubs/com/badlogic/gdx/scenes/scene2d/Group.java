// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

import graphics.EmitterBuffer;

/** A group of actors; acting and drawing reach its visible children in order. */
public class Group extends Actor {
    final List<Actor> children = new ArrayList<>();

    /** Adds a child, taking it from any other group. */
    public void addActor(Actor actor) {
        actor.remove();
        children.add(actor);
        actor.parent = this;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (Actor child : new ArrayList<>(children)) child.act(delta);
    }

    @Override
    public void draw(EmitterBuffer batch, float parentAlpha) {
        // Children draw at their own coordinates, and unlike libGDX no group transform or offset
        // is applied.
        for (Actor child : children) if (child.visible) child.draw(batch, parentAlpha * color[3]);
    }

    @Override
    public void clear() {
        super.clear();
        for (Actor child : new ArrayList<>(children)) child.remove();
    }

    public void dispose() {
        clear();
    }
}
