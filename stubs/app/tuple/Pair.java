package app.tuple;

/**
 * Stand-in for the Kotlin standard library's Pair, which is not served here.
 */
public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
