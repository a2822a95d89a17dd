// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package graphics;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

import java.util.ArrayList;
import java.util.List;

import core.FileHandle;

/**
 * A particle effect. Its file has one line "image: NAME" per emitter, each image
 * read from the images folder.
 */
public class EmitterData {
    private final Emitters emitters = new Emitters();

    public void load(FileHandle effectFile, FileHandle imagesDir) {
        for (String line : effectFile.readString().split("\n")) {
            if (line.startsWith("image:")) {
                Texture image = new Texture(imagesDir.child(line.substring(6).trim()).path);
                emitters.list.add(new ParticleEmitter(effectFile.path, image));
            }
        }
        if (emitters.list.isEmpty()) throw new IllegalArgumentException("No emitter in " + effectFile.path);
    }

    public Emitters getEmitters() {
        return emitters;
    }

    public void setPosition(float x, float y) {
        for (ParticleEmitter emitter : emitters.list) emitter.setPosition(x, y);
    }

    public void setScale(float scale) {
        for (ParticleEmitter emitter : emitters.list) emitter.scale = scale;
    }

    public void update(float delta) {
        for (ParticleEmitter emitter : emitters.list) emitter.update(delta);
    }

    public void draw(EmitterBuffer batch) {
        for (ParticleEmitter emitter : emitters.list) emitter.draw(batch);
    }

    public static class Emitters {
        final List<ParticleEmitter> list = new ArrayList<>();

        public ParticleEmitter first() {
            return list.get(0);
        }
    }
}
