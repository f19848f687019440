/*
 * Carries a View and a Map through a parcel as object-wrapper binders, so neither object is
 * flattened. The constructor unwraps two binders into the fields, writeToParcel wraps the fields
 * again, and CREATOR reads the binders back into a new instance; within one process the round trip
 * yields the very same objects.
 */
package androidx;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class ViewAndMapParcel extends AbstractSafeParcelable {
    /**
     * Parcelable's required static factory; it expects the field ids 1 and 2 that writeToParcel
     * uses.
     */
    public static final Parcelable.Creator<ViewAndMapParcel> CREATOR = new ViewAndMapParcelCreator();
    public final Map map;
    public final View view;

    public ViewAndMapParcel(IBinder viewBinder, IBinder mapBinder) {
        // Each binder is unwrapped into the object it carries and cast. A binder carrying another
        // type throws ClassCastException here.
        this.view = (View) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(viewBinder));
        this.map = (Map) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(mapBinder));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the view as field 1 and the map as field 2, each re-wrapped as a binder, between
        // the start and end markers.
        int start = SafeParcelWriter.beginSection(parcel);
        SafeParcelWriter.writeBinder(parcel, 1, ObjectWrapper.wrap(this.view).asBinder(), false);
        SafeParcelWriter.writeBinder(parcel, 2, ObjectWrapper.wrap(this.map).asBinder(), false);
        SafeParcelWriter.endSection(parcel, start);
    }
}
