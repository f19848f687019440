/*
 * Builds a length-prefixed layout in a Parcel by writing a placeholder length and patching it
 * afterwards. beginSection and endSection must be called in pairs on the same parcel, with nothing
 * rewinding the position in between.
 */
package androidx;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Writes a parcelable as numbered fields: the object is its length followed by its fields, each
 * field its id, its length and its value, so a reader can skip fields it does not know.
 */
final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    /** Starts an object or field; returns the position that endSection takes to end it. */
    static int beginSection(Parcel parcel) {
        // Placeholder length, overwritten by endSection once the size is known.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Ends what beginSection started, filling in its length. */
    static void endSection(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // Steps back over the placeholder int. For example, if start is 8 and end is 20, the value
        // 12 is written at position 4, and the position then returns to 20.
        parcel.setDataPosition(start - Integer.BYTES);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Writes a binder as field id; a null binder is written only when writeNull. */
    static void writeBinder(Parcel parcel, int id, IBinder binder, boolean writeNull) {
        if (binder == null && !writeNull) {
            return;
        }
        // The field id goes before the length section, so a reader sees the id first, then how
        // many bytes to skip.
        parcel.writeInt(id);
        int start = beginSection(parcel);
        parcel.writeStrongBinder(binder);
        endSection(parcel, start);
    }
}
