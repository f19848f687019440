/*
 * Base for binder proxies whose calls return a reply. A subclass takes a data parcel from
 * obtainData, writes its arguments and passes it to transactForReply, which sends it synchronously
 * and returns the reply to read.
 */
package androidx;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** A binder proxy whose calls return the reply parcel, which the caller recycles. */
public abstract class ReplyBinderProxy extends BaseBinderProxy {
    protected ReplyBinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    protected final Parcel obtainData() {
        return obtainAndWriteInterfaceToken();
    }

    /** The data parcel is recycled; on failure the reply is too. */
    protected final Parcel transactForReply(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            asBinder().transact(code, data, reply, 0);
            // readException rethrows an exception the remote side wrote, so a returned reply
            // starts at the result.
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
