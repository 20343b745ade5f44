/*
 * Serializes a bundle, an array of entries, an int type and options into a Parcel as numbered
 * fields 1 to 4 inside an enclosing header. Field 1 is written only when bundle is non-null. The
 * CREATOR comes from IndexedCreator.
 */
package app.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableContainer extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableContainer> CREATOR = new IndexedCreator((byte) 28);

    public Bundle bundle;
    public ParcelEntry[] entries;
    public int type;
    public ParcelOptions options;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginHeader(dest, 20293);

        // When bundle is null, field 1 is left out of the parcel entirely rather than written
        // empty.
        if (bundle != null) {
            int header = ParcelWriter.beginHeader(dest, 1);
            dest.writeBundle(bundle);
            ParcelWriter.finishHeader(dest, header);
        }

        ParcelWriter.writeTypedArray(dest, 2, entries, flags);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(type);
        ParcelWriter.writeParcelable(dest, 4, options, flags);
        // This closes the enclosing header that was opened first, so it must come after every
        // field is written.
        ParcelWriter.finishHeader(dest, start);
    }
}
