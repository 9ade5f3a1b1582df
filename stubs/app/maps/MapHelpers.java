package app.maps;

/**
 * Stand-in for the Kotlin standard library's map helpers, in the shape the app's merged
 * code calls (the real library's names differ).
 */
public class MapHelpers {
    /**
     * The initial capacity a hash map needs to take n entries without growing.
     */
    public static int capacityFor(int n) {
        if (n < 0) {
            return n;
        }
        if (n < 3) {
            return n + 1;
        }
        if (n < 1073741824) {
            return (int) (n / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
