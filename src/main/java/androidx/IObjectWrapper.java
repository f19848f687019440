/*
 * Defines a binder interface that hands out a binder. Stub is the in-process base, and asInterface
 * turns a received binder into an IObjectWrapper. A binder from the same process that registered
 * DESCRIPTOR is returned as itself. Any other binder gets a lambda wrapper whose asBinder returns
 * it.
 */
package androidx;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A binder that carries one object. ObjectWrapper wraps an object into one and unwraps it again.
 */
public interface IObjectWrapper extends IInterface {
    String DESCRIPTOR = "androidx.yz";

    abstract class Stub extends Binder implements IObjectWrapper {
        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface return this object when the
            // binder is used in its own process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The local wrapper when the binder is one, else an IObjectWrapper around the remote
         * binder.
         */
        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IObjectWrapper) {
                return (IObjectWrapper) local;
            }
            // IInterface declares only asBinder, so a lambda returning the given binder is a
            // complete implementation.
            return () -> binder;
        }
    }
}
