// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package app;

/** The application listener that a backend creates, resizes, renders and disposes. */
public interface AppListener {
    void create();

    void resize(int width, int height);

    void render();

    void pause();

    void resume();

    void dispose();
}
