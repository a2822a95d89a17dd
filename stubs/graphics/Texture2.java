// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package graphics;

import com.badlogic.gdx.graphics.Texture;

/** A drawable image, a whole texture or a region of one. */
public class Texture2 {
    final TextureRegion region;

    public Texture2(TextureRegion region) {
        this.region = new TextureRegion(region);
    }

    public Texture2(Texture texture) {
        region = new TextureRegion(texture, texture.path, 0, 0, texture.width, texture.height);
    }

    public Texture getTexture() {
        return region.getTexture();
    }
}
