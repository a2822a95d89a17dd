package input;

/** Engine stand-in: takes the screen's touches. */
public interface InputProcessor {
    boolean touchDown(float x, float y, int pointer, int button);

    boolean touchUp(float x, float y, int pointer, int button);
}
