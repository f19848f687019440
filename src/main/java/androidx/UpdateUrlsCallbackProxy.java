/*
 * Turns each callback into one outgoing binder transaction: the base class supplies a parcel
 * already holding the interface token, the method appends its single argument, and
 * transactAndRecycle sends it under the method's code.
 */
package androidx;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder proxy. k0 sends the typed list as transaction 1 and a sends the string as transaction 2.
 * These codes and the descriptor must match the remote side.
 */
public final class UpdateUrlsCallbackProxy extends BaseBinderProxy implements UpdateUrlsCallback {
    @Override
    public final void onError(String str) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeString(str);
        transactAndRecycle(2, parcel);
    }

    @Override
    public final void onSuccess(List list) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeTypedList(list);
        transactAndRecycle(1, parcel);
    }

    /**
     * Every parcel opens with this descriptor; a receiver calling enforceInterface rejects any
     * other.
     */
    UpdateUrlsCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.query.IUpdateUrlsCallback");
    }
}
