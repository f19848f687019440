/*
 * Client side of a binder interface: a call gets a parcel from obtainAndWriteInterfaceToken,
 * writes its arguments, then passes it to transactAndRecycle.
 */
package androidx;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base of binder proxies: each call is a transaction on the remote binder under the interface descriptor. */
public abstract class BaseBinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BaseBinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A data parcel that starts with the interface token. */
    protected final Parcel obtainAndWriteInterfaceToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the transaction and waits for it; an exception written in the reply is thrown here. Both parcels are recycled. */
    protected final void transactAndRecycle(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes a blocking two-way call, so a reply arrives to read the exception
            // status from.
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            // Recycled in finally, so the caller must not touch data after this call, even when it
            // throws.
            data.recycle();
            reply.recycle();
        }
    }
}
