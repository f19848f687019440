/*
 * Parcelable pairing a PendingIntent with a boolean. CREATOR, an IntentParcelCreator, reads
 * results back, so it must read the intent and then the int (1 for true, 0 for false) in the order
 * writeToParcel writes them.
 */
package androidx;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/** A PendingIntent with a flag; parcelled as the intent, then the flag as an int. */
final class PendingIntentResult extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new IntentParcelCreator();

    final PendingIntent pendingIntent;
    final boolean flag;

    PendingIntentResult(PendingIntent pendingIntent, boolean flag) {
        this.pendingIntent = pendingIntent;
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(pendingIntent, flags);
        parcel.writeInt(flag ? 1 : 0);
    }
}
