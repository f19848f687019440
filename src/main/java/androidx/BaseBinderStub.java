/*
 * Subclasses get the binder registration done in the constructor, so an in-process caller can use
 * the object directly without a proxy or parcels.
 */
package androidx;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Base of local binder objects: the object is its own binder, found by queryLocalInterface under its descriptor. */
public abstract class BaseBinderStub extends Binder implements IInterface {
    protected BaseBinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
