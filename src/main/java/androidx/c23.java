package androidx;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel reading helpers. */
final class c23 {
    private c23() {
    }

    /** Reads an object written with writeTypedObject: null when its presence flag is 0. */
    static <T> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
