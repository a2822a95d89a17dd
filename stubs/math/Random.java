// Stand-in for the 2D engine (see README): the members the app calls, written from its callers.
package math;

/** Random numbers. */
public final class Random {
    private static final java.util.Random random = new java.util.Random();

    /** A whole number from low to high, both included. */
    public static int between(int low, int high) {
        return low + random.nextInt(high - low + 1);
    }
}
