package androidx;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A binder that carries one object. jf0 wraps an object into one and unwraps it again.
 */
public interface yz extends IInterface {
    String DESCRIPTOR = "androidx.yz";

    abstract class a extends Binder implements yz {
        public a() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The local wrapper when the binder is one, else a yz around the remote binder.
         */
        public static yz A(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof yz) {
                return (yz) local;
            }
            return () -> binder;
        }
    }
}
