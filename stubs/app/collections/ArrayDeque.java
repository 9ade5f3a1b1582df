package app.collections;

import java.util.NoSuchElementException;

import app.core.IndexChecks;

/**
 * Stand-in for the Kotlin standard library's ArrayDeque, in the shape the app's merged
 * code calls (the real library's names differ): a list kept in a circular buffer. The list's first
 * element sits at head; count elements follow it, wrapping round to the start of the buffer.
 */
public final class ArrayDeque extends ArrayDequeList {
    public Object[] elements;
    public int head;
    public int count;

    public ArrayDeque(Object[] elements, int head, int count) {
        this.elements = elements;
        this.head = head;
        this.count = count;
    }

    public int wrapIndex(int index) {
        return index >= elements.length ? index - elements.length : index;
    }

    public int incrementIndex(int index) {
        return index == elements.length - 1 ? 0 : index + 1;
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkIndex(index, count);
        return elements[wrapIndex(head + index)];
    }

    public Object removeFirst() {
        if (isEmpty()) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        Object first = elements[head];
        elements[head] = null;
        head = incrementIndex(head);
        count--;
        return first;
    }
}
