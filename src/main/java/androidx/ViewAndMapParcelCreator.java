/*
 * Walks a length-prefixed section of id/length/value fields and builds a ViewAndMapParcel from the
 * two binders it keeps.
 */
package androidx;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads a ViewAndMapParcel as SafeParcelWriter wrote it: binder fields 1 (view) and 2 (map); other fields are skipped. */
final class ViewAndMapParcelCreator implements Parcelable.Creator<ViewAndMapParcel> {
    @Override
    public ViewAndMapParcel createFromParcel(Parcel parcel) {
        int length = parcel.readInt();
        // The section's end is counted from just after the length int.
        int end = parcel.dataPosition() + length;
        IBinder view = null;
        IBinder map = null;
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            int fieldLength = parcel.readInt();
            int fieldEnd = parcel.dataPosition() + fieldLength;
            if (id == 1) {
                view = parcel.readStrongBinder();
            } else if (id == 2) {
                map = parcel.readStrongBinder();
            }
            // Jumping to fieldEnd skips unknown ids and any bytes a known field left unread.
            parcel.setDataPosition(fieldEnd);
        }
        // Leaves the parcel exactly after the section, ready for whatever follows it.
        parcel.setDataPosition(end);
        return new ViewAndMapParcel(view, map);
    }

    @Override
    public ViewAndMapParcel[] newArray(int size) {
        return new ViewAndMapParcel[size];
    }
}
