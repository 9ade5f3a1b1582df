/*
 * Supplies RandomSourceBase's Random by casting the object held in the public ValueHolder; a
 * non-Random value throws ClassCastException.
 */
package app.random;

import java.util.Random;

import holder.ValueHolder;

public final class RandomHolderSource extends RandomSourceBase {

    public final ValueHolder storage = new ValueHolder(1);

    public RandomHolderSource() {}
    @Override
    public final Random getRandom() {
        Object obj = this.storage.get();
        return (Random) obj;
    }
}
