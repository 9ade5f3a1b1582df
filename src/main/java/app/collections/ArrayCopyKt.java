/*
 * Copies a range of one array into another; the deque removal uses it to shift slots inside a
 * single buffer.
 */
package app.collections;

import com.google.android.gms.common.internal.n_2;

public abstract class ArrayCopyKt extends n_2 {
    // Copies source[startIndex, endIndex) into destination starting at destinationOffset.
    public static final void copyRange(Object[] source, int destinationOffset, Object[] destination, int startIndex, int endIndex) {
        n_2.m(source, "<this>");
        n_2.m(destination, "destination");
        // Overlapping ranges in the same array copy correctly with System.arraycopy.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}
