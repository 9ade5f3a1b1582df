/*
 * Removes a deque element by index, treating the backing array as a ring that starts at head and
 * holds count elements. The last element is removed in place, and the first goes through
 * removeFirst. For any other index, the gap is closed by shifting the shorter run of neighbours
 * one slot, wrapping around the array end when needed.
 */
package app.collections;

import java.util.AbstractList;
import java.util.List;
import java.util.NoSuchElementException;

import app.core.IndexChecks;

public abstract class ArrayDequeList extends AbstractList implements List {
    @Override
    public final Object remove(int index) {
        // The cast fails unless this is an ArrayDeque, which supplies head, count, elements and
        // the index helpers.
        ArrayDeque deque = (ArrayDeque) this;
        IndexChecks.checkIndex(index, deque.count);
        if (index == deque.size() - 1) {
            if (deque.isEmpty()) {
                throw new NoSuchElementException("ArrayDeque is empty.");
            }
            int head = deque.head;
            // This is the physical slot of the last element. It is nulled and count drops while
            // head stays put, so this path skips the decrement at the end.
            int lastIndex = deque.wrapIndex((deque.size() - 1) + head);
            Object[] elements = deque.elements;
            Object removed = elements[lastIndex];
            elements[lastIndex] = null;
            deque.count = deque.size() - 1;
            return removed;
        }
        if (index == 0) {
            return deque.removeFirst();
        }
        int head = deque.head;
        int position = deque.wrapIndex(head + index);
        Object[] elements = deque.elements;
        Object removed = elements[position];
        // Shift whichever side of the removed slot is shorter.
        if (index < (deque.count >> 1)) {
            int start = deque.head;
            if (position >= start) {
                ArrayCopyKt.copyRange(elements, start + 1, elements, start, position);
            } else {
                // When the front run crosses the array end, slots 0..position-1 move up first,
                // then the last slot moves into slot 0, then head..length-2 move up by one.
                ArrayCopyKt.copyRange(elements, 1, elements, 0, position);
                Object[] current = deque.elements;
                current[0] = current[current.length - 1];
                int currentHead = deque.head;
                ArrayCopyKt.copyRange(current, currentHead + 1, current, currentHead, current.length - 1);
            }
            Object[] updated = deque.elements;
            int oldHead = deque.head;
            updated[oldHead] = null;
            // The vacated head slot is cleared before head advances, so the array keeps no stale
            // reference.
            deque.head = deque.incrementIndex(oldHead);
        } else {
            int currentHead = deque.head;
            int tail = deque.wrapIndex((deque.size() - 1) + currentHead);
            if (position <= tail) {
                Object[] buffer = deque.elements;
                // When the back run does not wrap, slots position+1..tail move down one.
                ArrayCopyKt.copyRange(buffer, position, buffer, position + 1, tail + 1);
            } else {
                Object[] buffer = deque.elements;
                // When the back run wraps, the array end shifts down first, then slot 0 is carried
                // to the last slot, then 1..tail move down to 0..tail-1.
                ArrayCopyKt.copyRange(buffer, position, buffer, position + 1, buffer.length);
                Object[] wrapped = deque.elements;
                wrapped[wrapped.length - 1] = wrapped[0];
                ArrayCopyKt.copyRange(wrapped, 0, wrapped, 1, tail + 1);
            }
            deque.elements[tail] = null;
        }
        // Only the two shifting paths reach this decrement.
        deque.count--;
        return removed;
    }

    @Override // java.util.AbstractCollection
    public final int size() {
        return ((ArrayDeque) this).count;
    }
}
