package math;

/** Engine stand-in: maps an action's progress, 0 to 1, onto its effect's progress. */
public interface Interpolation {
    Interpolation linear = progress -> progress;
    Interpolation easeIn = progress -> progress * progress;
    Interpolation easeOut = progress -> progress * (2 - progress);
    /** Even speed, for endless turns. */
    Interpolation a = linear;

    float apply(float progress);
}
