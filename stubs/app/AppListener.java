package app;

/** Engine stand-in: the application listener that a backend creates, resizes, renders and disposes. */
public interface AppListener {
    void create();

    void resize(int width, int height);

    void render();

    void pause();

    void resume();

    void dispose();
}
