// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package input;

/** Takes the screen's touches. */
public interface InputProcessor {
    /**
     * Coordinates are floats here, where libGDX passes ints.
     */
    boolean touchDown(float x, float y, int pointer, int button);

    boolean touchUp(float x, float y, int pointer, int button);
}
