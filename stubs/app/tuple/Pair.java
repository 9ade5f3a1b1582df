package app.tuple;

/**
 * Stand-in for the Kotlin standard library's Pair, in the shape the app's merged code
 * calls (the real library's names differ).
 */
public final class Pair {
    /**
     * With no equals or hashCode, these pairs compare by identity, unlike Kotlin's data-class
     * Pair.
     */
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
