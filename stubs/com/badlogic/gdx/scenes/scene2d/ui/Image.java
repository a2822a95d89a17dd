// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

import graphics.EmitterBuffer;
import graphics.TextureRegion;

/** An actor showing a region, sized to it when made. */
public class Image extends Actor {
    private final TextureRegion region;

    public Image() {
        region = null;
    }

    public Image(TextureRegion region) {
        this.region = region;
        setSize(region.getRegionWidth(), region.getRegionHeight());
    }

    @Override
    public void draw(EmitterBuffer batch, float parentAlpha) {
        if (region != null) {
            float[] tint = {color[0], color[1], color[2], color[3] * parentAlpha};
            // Scale, origin and size are not applied here, unlike libGDX's Image.
            batch.draw(new EmitterBuffer.Draw(region.name, x, y, rotation, tint, region.flipY, false));
        }
    }
}
