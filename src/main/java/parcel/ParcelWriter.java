/*
 * Writes keyed sections into a Parcel and scans them back. startEntry writes a size placeholder
 * and a key for each section, and fills in the previous section's size when the next one starts.
 * seekToKey hops over these headers between readPosition and endPosition. fork opens a nested
 * writer at the current data position that shares the three caches.
 */
package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

public final class ParcelWriter extends ParcelBase {
    public final int endPosition;
    public final String indent;

    public final Parcel parcel;
    public final int startPosition;
    public final SparseIntArray sectionOffsets =
            new SparseIntArray();

    // current read offset
    public int readPosition;
    // key of the entry being written
    public int currentKey = -1;
    // key of the last entry read
    public int nextKey = -1;

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    @Override
    public ParcelWriter fork() {
        // The child ends where the parent has read to, or at the parent's end if the parent has
        // read nothing yet.
        return new ParcelWriter(parcel, parcel.dataPosition(),
                readPosition == startPosition ? endPosition : readPosition,
                indent + "  ", byteArrayCache, objectArrayCache, spannableStringCache);
    }

    @Override
    public boolean seekToKey(int key) {
        // Keys are compared as decimal strings, so sections must be written in that order: "10"
        // sorts before "9". The initial -1 sorts before any non-negative key because '-' precedes
        // the digits.
        while (readPosition < endPosition && nextKey != key) {
            if (String.valueOf(nextKey).compareTo(String.valueOf(key)) > 0)
                return false;
            parcel.setDataPosition(readPosition);
            int size = parcel.readInt();
            nextKey = parcel.readInt();
            // Stored sizes include the 8-byte header, so this lands on the next section's size
            // field.
            readPosition += size;
        }
        return nextKey == key;
    }

    @Override
    public void startEntry(int key) {
        // Only a non-negative current key gets its size patched, and the last section keeps its 0
        // until another startEntry call.
        if (currentKey >= 0) {
            int sizePosition = sectionOffsets.get(currentKey);
            int endPosition = parcel.dataPosition();

            parcel.setDataPosition(sizePosition);
            parcel.writeInt(endPosition - sizePosition);
            parcel.setDataPosition(endPosition);
        }

        currentKey = key;
        sectionOffsets.put(currentKey, parcel.dataPosition());

        // 0 is a placeholder for the size of this section
        parcel.writeInt(0);
        parcel.writeInt(currentKey);
    }

    public ParcelWriter(
            Parcel parcel, int startPosition, int endPosition, String indent,
            ArrayMap byteArrayCache, ArrayMap objectArrayCache,
            ArrayMap spannableStringCache) {
        super(byteArrayCache, objectArrayCache, spannableStringCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = startPosition;
        this.indent = indent;
    }
}
