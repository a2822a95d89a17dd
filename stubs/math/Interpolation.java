// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package math;

/** Maps an action's progress, 0 to 1, onto its effect's progress. */
public interface Interpolation {
    Interpolation linear = progress -> progress;
    Interpolation easeIn = progress -> progress * progress;
    Interpolation easeOut = progress -> progress * (2 - progress);

    float apply(float progress);
}
