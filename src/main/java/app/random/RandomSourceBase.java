/*
 * Implements both draws over the subclass's getRandom(); the bounded draw returns a value from 0
 * inclusive to 2147418112 exclusive.
 */
package app.random;

import java.util.Random;

public abstract class RandomSourceBase extends RandomSource {
    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextBoundedInt() {
        return getRandom().nextInt(2147418112);
    }

    public abstract Random getRandom();
}
