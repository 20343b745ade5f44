package app.common;

import android.os.Parcel;

/**
 * The options held by ParcelableContainer; it carries no fields, so its body is empty.
 */
public final class ParcelOptions extends ParcelableBase {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
