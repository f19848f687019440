/*
 * Static helper; the parcel must be positioned at the int flag, and a non-zero flag lets the
 * creator read the object that follows.
 */
package androidx;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel reading helpers. */
final class ParcelReader {
    private ParcelReader() {
    }

    /** Reads an object written with writeTypedObject: null when its presence flag is 0. */
    static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
