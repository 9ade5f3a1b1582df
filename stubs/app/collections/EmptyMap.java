package app.collections;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for the Kotlin standard library's EmptyMap, in the shape the app's merged code
 * calls (the real library's names differ): the one shared empty map, which cannot be changed.
 */
public final class EmptyMap extends AbstractMap implements Serializable {
    /**
     * Deserialising makes a new map here; Kotlin's EmptyMap resolves back to the one instance.
     */
    public static final EmptyMap INSTANCE = new EmptyMap();

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
