/*
 * Parcelable base whose describeContents always returns 0, so it reports no special contents.
 */
package androidx;

import android.os.Parcelable;

/** Base of parcelables that hold no file descriptors. */
public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
