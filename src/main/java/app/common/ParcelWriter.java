package app.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes fields in the header-and-size format: each field is an int id, an int body size and
 * the body, so a reader can skip any field by its size.
 */
public final class ParcelWriter {

    private ParcelWriter() {}

    /** Writes the id and a size to be filled in later; returns where the body starts. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the size of the body that started at start and ends here. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt(id);
        parcel.writeInt(size);
    }

    /**
     * Writes the count and then each element after its own size, which counts the size int
     * itself so that an empty element is not taken for a null one (written as 0).
     */
    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] array, int flags) {
        if (array == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeInt(array.length);
        for (Parcelable element : array) {
            if (element == null) {
                parcel.writeInt(0);
            } else {
                int at = parcel.dataPosition();
                parcel.writeInt(0);
                element.writeToParcel(parcel, flags);
                int end = parcel.dataPosition();
                parcel.setDataPosition(at);
                parcel.writeInt(end - at);
                parcel.setDataPosition(end);
            }
        }
        finishHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishHeader(parcel, start);
    }
}
