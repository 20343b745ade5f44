package app.common;

import android.os.Parcelable;

/**
 * Base of the project's Parcelables: none of them holds a file descriptor.
 */
public abstract class ParcelableBase implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
