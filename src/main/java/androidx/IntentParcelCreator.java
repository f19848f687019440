/*
 * Rebuilds a PendingIntentResult from a parcel.
 */
package androidx;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

final class IntentParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads must follow the write order: the pending intent first, then an int flag in which
        // any nonzero value means true.
        PendingIntent pendingIntent = parcel.readParcelable(ParcelableBase.class.getClassLoader());
        boolean flag = parcel.readInt() != 0;
        return new PendingIntentResult(pendingIntent, flag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // The array's element type is ParcelableBase, not PendingIntentResult.
        return new ParcelableBase[size];
    }
}
