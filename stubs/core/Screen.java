// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package core;

/** One screen of a Game. */
public interface Screen {
    void show();

    void render(float delta);

    void resize(int width, int height);

    void pause();

    void resume();

    void hide();

    void dispose();
}
