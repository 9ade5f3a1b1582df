/*
 * Checks that startEntry marks keyed sections in a Parcel. A second ParcelWriter over the rewound
 * parcel finds them with seekToKey and leaves the position at each entry's payload. Keys are
 * written in ascending order, as the scan expects.
 */
package parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelWriterTest {
    @Test
    public void entriesReadBackByKey() {
        Parcel parcel = Parcel.obtain();
        ParcelWriter writer = new ParcelWriter(parcel);
        writer.startEntry(1);
        parcel.writeString("one");
        writer.startEntry(3);
        parcel.writeInt(33);
        // Rewinding lets the reader scan from the first entry.
        parcel.setDataPosition(0);

        ParcelWriter reader = new ParcelWriter(parcel);
        assertTrue(reader.seekToKey(1));
        assertEquals("one", parcel.readString());
        assertTrue(reader.seekToKey(3));
        assertEquals(33, parcel.readInt());
        // the scan stops at the first key that sorts after the wanted one
        assertFalse(reader.seekToKey(2));
        parcel.recycle();
    }
}
