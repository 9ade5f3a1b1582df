package app.collections;

import java.util.Collection;

public abstract class IterablesKt extends SharedStatics {
    // Falls back to 10 when the size of the iterable is not known.
    public static int sizeOf(Iterable collection) {
        // The result is only a size hint, and non-collections are never iterated.
        return collection instanceof Collection ? ((Collection) collection).size() : 10;
    }
}
