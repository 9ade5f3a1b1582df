/*
 * Declares the two integer draws and two shared sources: DEFAULT, built by the factory, and
 * SERIALIZABLE, which reads DEFAULT only when called.
 */
package app.random;

import factory.RandomSourceFactory;

public abstract class RandomSource {

    public static final SerializableRandomSource SERIALIZABLE = new SerializableRandomSource();
    public static final RandomSource DEFAULT;

    static {
        DEFAULT = RandomSourceFactory.INSTANCE.defaultRandom();
    }

    public RandomSource() {
    }

    public abstract int nextInt();

    public abstract int nextBoundedInt();
}
