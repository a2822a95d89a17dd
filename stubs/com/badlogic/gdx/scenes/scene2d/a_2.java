// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

import graphics.EmitterBuffer;
import scene.Action;

/** An actor of the scene, with its place, size, turn, scale, colour and actions. */
public class a_2 {
    public float x, y, width, height, originX, originY, rotation, scaleX = 1, scaleY = 1;
    public final float[] color = {1, 1, 1, 1};
    public boolean visible = true;
    b_2 parent;
    private final List<Action> actions = new ArrayList<>();

    /** Size. */
    public void e0(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Origin, the point it turns and scales around. */
    public void Y(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /** Position. */
    public void a0(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float F() {
        return width;
    }

    public float v() {
        return height;
    }

    /** Rotation in degrees. */
    public void b0(float degrees) {
        rotation = degrees;
    }

    public void V(float r, float g, float b, float a) {
        color[0] = r;
        color[1] = g;
        color[2] = b;
        color[3] = a;
    }

    /** Visible or hidden. */
    public void h0(boolean visible) {
        this.visible = visible;
    }

    public void d0(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void c0(float scale) {
        d0(scale, scale);
    }

    /** Adds an action. */
    public void j(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    /** Clears the actions. */
    public void l() {
        actions.clear();
    }

    /** Removes this actor from its group. */
    public void P() {
        if (parent != null) parent.children.remove(this);
        parent = null;
    }

    /** Acts: runs the actions, dropping each that is done. */
    public void i(float delta) {
        for (Action action : new ArrayList<>(actions)) {
            if (actions.contains(action) && action.act(delta)) actions.remove(action);
        }
    }

    /** Draws; a plain actor shows nothing. */
    public void p(EmitterBuffer batch, float parentAlpha) {
    }

    /** Clears the actions. */
    public void k() {
        l();
    }
}
