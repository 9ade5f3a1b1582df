/*
 * Builds a map from a list of Pair objects. An empty list yields the shared EmptyMap and one pair
 * yields an immutable singleton map. Two or more pairs go into a LinkedHashMap that keeps the list
 * order.
 */
package app.collections;

import com.google.android.gms.common.internal.n_2;

import app.maps.MapHelpers;
import app.tuple.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class PairMapKt extends MapHelpers {
    public static Map toMap(ArrayList sequence) {
        Map emptyMap = EmptyMap.INSTANCE;
        int size = sequence.size();
        if (size == 0) {
            return emptyMap;
        }
        if (size == 1) {
            Pair pair = (Pair) sequence.get(0);
            n_2.m(pair, "pair");
            Map singletonMap = Collections.singletonMap(pair.first, pair.second);
            n_2.l(singletonMap, "singletonMap(pair.first, pair.second)");
            return singletonMap;
        }
        // The map is presized from the pair count through MapHelpers.capacityFor.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapHelpers.capacityFor(sequence.size()));
        putPairs(sequence, linkedHashMap);
        return linkedHashMap;
    }

    public static final void putPairs(ArrayList sequence, LinkedHashMap map) {
        for (Pair pair : (ArrayList<Pair>) sequence) {
            // If a later pair has the same first value, its value overwrites the earlier one, but
            // the key keeps its original position.
            map.put(pair.first, pair.second);
        }
    }
}
