package androidx;

import android.os.Parcelable;

/** Base of parcelables that hold no file descriptors. */
public abstract class b0 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
