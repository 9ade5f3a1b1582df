package app.core;

/**
 * Stand-in for the Kotlin standard library's list index check, in the shape the app's
 * merged code calls (the real library's names differ).
 */
public final class IndexChecks {
    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
}
