// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package scene;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Something an actor does over frames. */
public abstract class Action {
    protected Actor actor;

    /** Advances by delta seconds; true once done. */
    public abstract boolean act(float delta);

    /**
     * Unlike libGDX, this sets no target and does no pooling.
     */
    public void setActor(Actor actor) {
        this.actor = actor;
    }

    /** Makes a done action start over. */
    public void restart() {
    }
}
