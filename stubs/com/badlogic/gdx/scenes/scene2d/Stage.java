// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package com.badlogic.gdx.scenes.scene2d;

import core.Engine;
import viewport.Viewport;

/** The stage, which acts and draws its actors into the current frame. */
public class Stage extends d_2 {
    private Viewport viewport;

    public void setViewport(Viewport viewport) {
        this.viewport = viewport;
    }

    public void act(float delta) {
        root.i(delta);
    }

    /** Draws. */
    public void R() {
        root.p(Engine.e.frame, 1);
    }

    /** Disposes. */
    public void a() {
        root.dispose();
    }
}
