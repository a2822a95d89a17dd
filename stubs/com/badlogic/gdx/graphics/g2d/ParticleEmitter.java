// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

import graphics.EmitterBuffer;

/** One emitter of a particle effect; drawn while it is on. */
public class ParticleEmitter {
    public final String name;
    public final Texture image;
    private final TintValue tint = new TintValue();
    public boolean on = true, additive = true;
    public float x, y, scale = 1, elapsed;

    public ParticleEmitter(String name, Texture image) {
        this.name = name;
        this.image = image;
    }

    /** Keeps emitting, or stops. */
    public void setContinuous(boolean on) {
        // Turning this off stops updates and drawing at once here, while in libGDX a
        // non-continuous emitter still runs out its duration.
        this.on = on;
    }

    /** Additive blending, or plain. */
    public void setAdditive(boolean additive) {
        this.additive = additive;
    }

    public TintValue getTint() {
        return tint;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void update(float delta) {
        if (on) elapsed += delta;
    }

    public void draw(EmitterBuffer batch) {
        if (on) batch.draw(new EmitterBuffer.Draw(name, x, y, 0, tint.colors, false, additive));
    }

    public static class TintValue {
        float[] colors = {1, 1, 1};

        public void setColors(float[] colors) {
            this.colors = colors;
        }
    }
}
