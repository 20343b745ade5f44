package app.common;

import android.os.Parcel;

/**
 * An entry held by ParcelableContainer; it carries no fields, so its body is empty.
 */
public final class ParcelEntry extends ParcelableBase {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
