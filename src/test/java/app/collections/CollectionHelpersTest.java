/*
 * Tests the app.collections helpers. One covers removal by index from ArrayDeque, a circular
 * buffer built from a backing array, a head slot and a size. The others cover PairMapKt.toMap and
 * IterablesKt.sizeOf.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.tuple.Pair;

public class CollectionHelpersTest {
    // a, b, c, d, e in a buffer of 7 that wraps after c
    private static List deque() {
        // The head is at slot 4 and the size is 5, so logical index i lives in slot (4 + i) % 7.
        // Index 3 ("d") therefore lands in slot 0.
        return new ArrayDeque(new Object[] {"d", "e", null, null, "a", "b", "c"}, 4, 5);
    }

    @Test
    public void removeAtShiftsTheShorterSide() {
        List list = deque();
        // Index 1 lies nearer the head and index 3 nearer the tail; either way the remaining order
        // is checked.
        assertEquals("b", list.remove(1));
        assertEquals(Arrays.asList("a", "c", "d", "e"), list);
        list = deque();
        assertEquals("d", list.remove(3));
        assertEquals(Arrays.asList("a", "b", "c", "e"), list);
        // the removed slots lie across the wrap
        list = new ArrayDeque(new Object[] {"b", "c", "d", "e", null, "a"}, 5, 5);
        assertEquals("b", list.remove(1));
        assertEquals(Arrays.asList("a", "c", "d", "e"), list);
        // Head slot 3 of 7: index 3 ("d") is in slot 6 and "e" in slot 0, so the tail crosses the
        // wrap.
        list = new ArrayDeque(new Object[] {"e", null, null, "a", "b", "c", "d"}, 3, 5);
        assertEquals("d", list.remove(3));
        assertEquals(Arrays.asList("a", "b", "c", "e"), list);
    }

    @Test
    public void removeAtEndsAndOutOfRange() {
        List list = deque();
        assertEquals("e", list.remove(4));
        assertEquals("a", list.remove(0));
        assertEquals(Arrays.asList("b", "c", "d"), list);
        try {
            list.remove(3);
            fail();
        } catch (IndexOutOfBoundsException e) {
            // The message gives the bad index and the current size; after two removals the size is
            // 3.
            assertEquals("index: 3, size: 3", e.getMessage());
        }
    }

    @Test
    public void toMapKeepsFirstPositionAndLastValue() {
        // An empty input returns the shared EmptyMap instance, not a new map.
        assertSame(EmptyMap.INSTANCE, PairMapKt.toMap(new ArrayList()));
        ArrayList pairs = new ArrayList(Collections.singletonList(new Pair("a", 1)));
        assertEquals(Collections.singletonMap("a", 1), PairMapKt.toMap(pairs));
        pairs.add(new Pair("b", 2));
        pairs.add(new Pair("a", 3));
        Map map = PairMapKt.toMap(pairs);
        // "a" keeps the position of its first pair, but its value comes from the later pair (3).
        assertEquals(Arrays.asList("a", "b"), new ArrayList(map.keySet()));
        assertEquals(3, map.get("a"));
        assertEquals(3, IterablesKt.sizeOf(pairs));
        // The method reference is an Iterable but not a Collection. For it sizeOf gives 10, not
        // the two keys, while the ArrayList above gives its real size, 3.
        assertEquals(10, IterablesKt.sizeOf(map.keySet()::iterator));
    }
}
