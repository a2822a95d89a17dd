package math;

/** Engine stand-in: random numbers. */
public final class Random {
    private static final java.util.Random random = new java.util.Random();

    /** A whole number from low to high, both included. */
    public static int between(int low, int high) {
        return low + random.nextInt(high - low + 1);
    }
}
