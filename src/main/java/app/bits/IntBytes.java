/*
 * Extracts single bytes of an int by shifting and masking, and advances a position only when the
 * target lies within a range.
 */
package app.bits;

public class IntBytes {

    public static int lowByte(int i)
    {
        return i & 0xff;
    }

    public static int secondByte(int i)
    {
        // Masking after the shift keeps results in 0..255 for negative inputs too, since >> copies
        // the sign bit; -1 gives 255.
        return (i >> 8) & 0xff;
    }

    public static int thirdByte(int i)
    {
        return (i >> 16) & 0xff;
    }

    // Returns newPosition + 1 while newPosition lies in [current, limit), otherwise current.
    public static int advanceWithin(int current,
                                    int limit,
                                    int newPosition)
    {
        // Example: current 3, limit 10, newPosition 9 gives 10, while newPosition 10 or 2 gives 3.
        return newPosition < limit && newPosition >= current
                ? newPosition + 1
                : current;
    }
}
