// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package graphics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The batch one frame draws into. It records each draw instead of painting it. */
public class EmitterBuffer {
    public final float[] clearColor;
    public final float worldWidth, worldHeight;
    public final List<Draw> draws = new ArrayList<>();

    public EmitterBuffer(float[] clearColor, float worldWidth, float worldHeight) {
        this.clearColor = clearColor;
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
    }

    public void draw(Draw draw) {
        draws.add(draw);
    }

    /** The first draw of that image or effect, or null. */
    public Draw find(String name) {
        for (Draw draw : draws) if (draw.name.equals(name)) return draw;
        return null;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("clear " + Arrays.toString(clearColor)
                + ", world " + worldWidth + "x" + worldHeight);
        for (Draw draw : draws) text.append('\n').append(draw);
        return text.toString();
    }

    public static class Draw {
        public final String name;
        public final float x, y, rotation;
        public final float[] color;
        public final boolean flipped, additive;

        public Draw(String name, float x, float y, float rotation, float[] color, boolean flipped, boolean additive) {
            this.name = name;
            this.x = x;
            this.y = y;
            this.rotation = rotation;
            this.color = color;
            this.flipped = flipped;
            this.additive = additive;
        }

        @Override
        public String toString() {
            return name + " at " + x + "," + y + " turned " + rotation + " colour " + Arrays.toString(color)
                    + (flipped ? " flipped" : "") + (additive ? " additive" : "");
        }
    }
}
