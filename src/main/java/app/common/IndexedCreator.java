/*
 * Rebuilds a ParcelableContainer from a parcel in ParcelWriter's header-and-size format when kind
 * is 28; any other kind throws an IllegalArgumentException through ErrorHelper. readContainer
 * walks the fields by id and size and moves to each field's recorded end, so reading stays aligned
 * however much of a body it consumed.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable.Creator whose kind selects the type it reads; kind 28 reads a
 * ParcelableContainer written in ParcelWriter's format.
 */
public final class IndexedCreator implements Parcelable.Creator {
    // Selects which type this creator reads.
    public final byte kind;

    public IndexedCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 28:
                return readContainer(in);
            default:
                // illegalArgument always throws, so the return is never reached; kind 5 gives
                // "Unknown creator kind 5".
                ErrorHelper.illegalArgument(kind, 24, "Unknown creator kind ");
                return null;
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 28:
                return new ParcelableContainer[size];
            default:
                ErrorHelper.illegalArgument(kind, 24, "Unknown creator kind ");
                return null;
        }
    }

    private static ParcelableContainer readContainer(Parcel in) {
        ParcelableContainer container = new ParcelableContainer();
        in.readInt(); // the whole object's header id, 20293
        // The size counts the bytes after this int, so end marks where the whole object stops.
        int size = in.readInt();
        int end = in.dataPosition() + size;
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int fieldSize = in.readInt();
            int fieldEnd = in.dataPosition() + fieldSize;
            switch (id) {
                case 1:
                    // The bundle is read with the container's class loader so its values can be
                    // unparceled.
                    container.bundle = in.readBundle(ParcelableContainer.class.getClassLoader());
                    break;
                case 2:
                    // The array holds a count, then each element behind its own size int, and that
                    // size includes the int itself; 0 marks a null element, which stays null.
                    container.entries = new ParcelEntry[in.readInt()];
                    for (int i = 0; i < container.entries.length; i++) {
                        int at = in.dataPosition();
                        int elementSize = in.readInt();
                        if (elementSize != 0) {
                            container.entries[i] = new ParcelEntry();
                            // ParcelEntry has no fields, so the reader jumps past the body: size 4
                            // at position 100 moves to 104.
                            in.setDataPosition(at + elementSize);
                        }
                    }
                    break;
                case 3:
                    container.type = in.readInt();
                    break;
                case 4:
                    // ParcelOptions has no fields; its body is passed over by the fieldEnd jump
                    // below.
                    container.options = new ParcelOptions();
                    break;
            }
            // Fields of unknown id, and any body left unread, are skipped by their size.
            in.setDataPosition(fieldEnd);
        }
        // Ends exactly at the object's recorded end, even when the last field fell short of it.
        in.setDataPosition(end);
        return container;
    }
}
