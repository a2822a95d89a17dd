// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package com.badlogic.gdx.scenes.scene2d;

import core.Engine;
import viewport.Viewport;

/** The stage, which acts and draws its actors into the current frame. */
public class Stage {
    private final Group root = new Group();
    private Viewport viewport;

    public void setViewport(Viewport viewport) {
        // The viewport is only stored, and draw never applies it, unlike libGDX's Stage.
        this.viewport = viewport;
    }

    public void addActor(Actor actor) {
        root.addActor(actor);
    }

    public void act(float delta) {
        root.act(delta);
    }

    public void draw() {
        root.draw(Engine.gl.frame, 1);
    }

    public void dispose() {
        root.dispose();
    }
}
