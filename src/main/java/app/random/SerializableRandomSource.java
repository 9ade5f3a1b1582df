/*
 * Serializable source that forwards each draw to RandomSource.DEFAULT at call time and keeps no
 * generator state of its own.
 */
package app.random;

import java.io.Serializable;

public final class SerializableRandomSource extends RandomSource implements Serializable {
    public SerializableRandomSource() {}
    @Override
    public final int nextInt() {
        return DEFAULT.nextInt();
    }

    @Override
    public final int nextBoundedInt() {
        return DEFAULT.nextBoundedInt();
    }
}
