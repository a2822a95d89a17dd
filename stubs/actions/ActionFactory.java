// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package actions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import math.Interpolation;
import scene.Action;

/** Makes the actions that actors run. */
public final class ActionFactory {

    /** Runs the actions one after another. */
    public static Action sequence(Action... actions) {
        return new Action() {
            int index;

            @Override
            public boolean act(float delta) {
                if (index < actions.length && actions[index].act(delta)) index++;
                return index >= actions.length;
            }

            @Override
            public void setActor(Actor actor) {
                for (Action action : actions) action.setActor(actor);
            }

            @Override
            public void restart() {
                index = 0;
                for (Action action : actions) action.restart();
            }
        };
    }

    /** Runs the action again each time it ends, never ending itself. */
    public static Action forever(Action action) {
        return new Action() {
            @Override
            public boolean act(float delta) {
                if (action.act(delta)) action.restart();
                return false;
            }

            @Override
            public void setActor(Actor actor) {
                action.setActor(actor);
            }
        };
    }

    public static Action tintTo(Color color, float seconds, Interpolation interpolation) {
        return new Timed(seconds, interpolation) {
            float[] start;

            @Override
            void begin() {
                start = actor.color.clone();
            }

            @Override
            void update(float progress) {
                float[] end = {color.red, color.green, color.blue, color.alpha};
                for (int i = 0; i < 4; i++) actor.color[i] = start[i] + (end[i] - start[i]) * progress;
            }
        };
    }

    public static Action moveBy(float dx, float dy, float seconds, Interpolation interpolation) {
        return new Timed(seconds, interpolation) {
            @Override
            void update(float progress) {
                actor.setPosition(actor.x + dx * (progress - done), actor.y + dy * (progress - done));
            }
        };
    }

    public static Action rotateBy(float degrees, float seconds, Interpolation interpolation) {
        return new Timed(seconds, interpolation) {
            @Override
            void update(float progress) {
                actor.setRotation(actor.rotation + degrees * (progress - done));
            }
        };
    }

    public static Action delay(float seconds) {
        return new Timed(seconds, Interpolation.linear);
    }

    public static SceneEvent f(float a, float b, float c) {
        return new SceneEvent();
    }

    /** An action that lasts a number of seconds; done is the progress already applied. */
    static class Timed extends Action {
        final float seconds;
        final Interpolation interpolation;
        float elapsed, done;
        boolean began;

        Timed(float seconds, Interpolation interpolation) {
            this.seconds = seconds;
            this.interpolation = interpolation;
        }

        @Override
        public boolean act(float delta) {
            if (!began) {
                begin();
                began = true;
            }
            elapsed += delta;
            boolean ended = elapsed >= seconds;
            float progress = interpolation.apply(ended ? 1 : elapsed / seconds);
            update(progress);
            done = progress;
            return ended;
        }

        void begin() {
        }

        void update(float progress) {
        }

        @Override
        public void restart() {
            elapsed = done = 0;
            began = false;
        }
    }
}
