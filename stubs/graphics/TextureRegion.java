// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package graphics;

import com.badlogic.gdx.graphics.Texture;

/** A named rectangle of a texture, flipped or not. */
public class TextureRegion {
    Texture texture;
    public String name;
    public int x, y, width, height;
    public boolean flipX, flipY;

    public TextureRegion(Texture texture, String name, int x, int y, int width, int height) {
        this.texture = texture;
        this.name = name;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public TextureRegion(TextureRegion region) {
        setRegion(region);
    }

    public TextureRegion(Texture texture) {
        this(texture, texture.path, 0, 0, texture.width, texture.height);
    }

    /** Takes the other region whole, its flips included. */
    public void setRegion(TextureRegion region) {
        texture = region.texture;
        name = region.name;
        x = region.x;
        y = region.y;
        width = region.width;
        height = region.height;
        flipX = region.flipX;
        flipY = region.flipY;
    }

    /** Each true turns that flip over. */
    public void flip(boolean x, boolean y) {
        flipX ^= x;
        flipY ^= y;
    }

    public Texture getTexture() {
        return texture;
    }

    public int getRegionWidth() {
        return width;
    }

    public int getRegionHeight() {
        return height;
    }
}
