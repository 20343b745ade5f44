/*
 * Checks that ParcelableContainer survives a write to a Parcel and a read through CREATOR: the
 * bundle, the entry array, the type and the options, each in turn. Empty containers and null array
 * items must read back as null while later fields keep their values.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableContainerTest {

    /**
     * Writes, rewinds and reads back; without the rewind the read would start at the end of the
     * written data.
     */
    private static ParcelableContainer roundTrip(ParcelableContainer container) {
        Parcel parcel = Parcel.obtain();
        try {
            container.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return ParcelableContainer.CREATOR.createFromParcel(parcel);
        } finally {
            // Recycled even when writing or reading throws.
            parcel.recycle();
        }
    }

    @Test
    public void roundTripKeepsBundleEntriesTypeAndOptions() {
        ParcelableContainer container = new ParcelableContainer();
        container.bundle = new Bundle();
        container.bundle.putString("k", "v");
        container.entries = new ParcelEntry[] {new ParcelEntry(), new ParcelEntry()};
        container.type = 3;
        container.options = new ParcelOptions();

        ParcelableContainer read = roundTrip(container);

        assertEquals("v", read.bundle.getString("k"));
        assertEquals(2, read.entries.length);
        assertNotNull(read.entries[0]);
        assertNotNull(read.entries[1]);
        assertEquals(3, read.type);
        assertNotNull(read.options);
    }

    @Test
    public void emptyContainerReadsBackWithNone() {
        // A new container has only nulls and type 0, and all come back that way.
        ParcelableContainer read = roundTrip(new ParcelableContainer());

        assertNull(read.bundle);
        assertNull(read.entries);
        assertEquals(0, read.type);
        assertNull(read.options);
    }

    @Test
    public void nullEntryStaysNullAndLaterFieldsStillRead() {
        ParcelableContainer container = new ParcelableContainer();
        // A null first item must be written so that the next item and type still read from the
        // right place.
        container.entries = new ParcelEntry[] {null, new ParcelEntry()};
        container.type = 7;

        ParcelableContainer read = roundTrip(container);

        assertEquals(2, read.entries.length);
        assertNull(read.entries[0]);
        assertNotNull(read.entries[1]);
        // Type 7 arriving intact shows the stream stayed in step after the null item.
        assertEquals(7, read.type);
        assertNull(read.options);
    }
}
