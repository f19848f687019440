package androidx;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

final class IntentParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The read order must match the write order: the parcelable first, then the int flag.
        PendingIntent pendingIntent = (PendingIntent) parcel.readParcelable(ParcelableBase.class.getClassLoader());
        int readInt = parcel.readInt();
        boolean flag = true;
        // Any nonzero int reads as true.
        if (readInt == 0) {
            flag = false;
        }
        return new PendingIntentResult(pendingIntent, flag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // The array element type is ParcelableBase.
        return new ParcelableBase[size];
    }
}
