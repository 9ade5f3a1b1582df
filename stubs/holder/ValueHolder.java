package holder;

import java.util.Random;

/**
 * Stand-in for the Kotlin standard library's per-thread storage of a Random, in the shape the
 * app's merged code calls (the real library's names differ): each thread gets its own
 * Random on first use.
 */
public final class ValueHolder extends ThreadLocal {
    public final int selector;

    public ValueHolder(int selector) {
        this.selector = selector;
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
