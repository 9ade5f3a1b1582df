package parcel;

import androidx.collection.ArrayMap;

/**
 * A parcel of numbered entries. The three caches are shared with the parcels it forks: the read
 * methods and write methods found by name, and the parcelizer classes.
 */
public abstract class ParcelBase {
    public final ArrayMap byteArrayCache;
    public final ArrayMap objectArrayCache;
    public final ArrayMap spannableStringCache;

    /**
     * The maps are kept as given, not copied, so a parcel and its forks share them.
     */
    public ParcelBase(ArrayMap byteArrayCache, ArrayMap objectArrayCache, ArrayMap spannableStringCache) {
        this.byteArrayCache = byteArrayCache;
        this.objectArrayCache = objectArrayCache;
        this.spannableStringCache = spannableStringCache;
    }

    /**
     * A parcel over the rest of this one, for a nested object.
     */
    public abstract ParcelBase fork();

    /**
     * Moves to the entry with this key; returns whether there is one.
     */
    public abstract boolean seekToKey(int key);

    /**
     * Starts writing the entry with this key.
     */
    public abstract void startEntry(int key);
}
