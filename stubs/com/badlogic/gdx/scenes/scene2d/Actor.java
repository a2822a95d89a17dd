// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

import graphics.EmitterBuffer;
import scene.Action;

/** An actor of the scene, with its place, size, turn, scale, colour and actions. */
public class Actor {
    public float x, y, width, height, originX, originY, rotation, scaleX = 1, scaleY = 1;
    /**
     * Colour is a plain RGBA array here, not the Color object that libGDX's getColor returns.
     */
    public final float[] color = {1, 1, 1, 1};
    public boolean visible = true;
    Group parent;
    private final List<Action> actions = new ArrayList<>();

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** The point it turns and scales around. */
    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** Rotation in degrees. */
    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public void setColor(float r, float g, float b, float a) {
        color[0] = r;
        color[1] = g;
        color[2] = b;
        color[3] = a;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setScale(float scale) {
        setScale(scale, scale);
    }

    public void addAction(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    public void clearActions() {
        actions.clear();
    }

    /** Removes this actor from its group. */
    public void remove() {
        if (parent != null) parent.children.remove(this);
        parent = null;
    }

    /** Runs the actions, dropping each that is done. */
    public void act(float delta) {
        for (Action action : new ArrayList<>(actions)) {
            if (actions.contains(action) && action.act(delta)) actions.remove(action);
        }
    }

    /** A plain actor shows nothing. */
    public void draw(EmitterBuffer batch, float parentAlpha) {
    }

    /** Clears the actions. */
    public void clear() {
        // Only actions are cleared here, while libGDX's clear also removes listeners.
        clearActions();
    }
}
