package androidx;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class n23 extends b0 {
    public static final Parcelable.Creator<n23> CREATOR = new o23();
    public final Map c;
    public final View b;

    public n23(IBinder viewBinder, IBinder mapBinder) {
        // Each binder is unwrapped into the object it carries and cast. A binder carrying another
        // type throws ClassCastException here.
        this.b = (View) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(viewBinder));
        this.c = (Map) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(mapBinder));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes the view as field 1 and the map as field 2, each re-wrapped as a binder, between
        // the start and end markers.
        int start = ls0.a(parcel);
        ls0.g(parcel, 1, ObjectWrapper.wrap(this.b).asBinder(), false);
        ls0.g(parcel, 2, ObjectWrapper.wrap(this.c).asBinder(), false);
        ls0.b(parcel, start);
    }
}
