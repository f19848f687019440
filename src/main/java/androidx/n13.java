package androidx;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder proxy. k0 sends the typed list as transaction 1 and a sends the string as transaction 2.
 * These codes and the descriptor must match the remote side.
 */
public final class n13 extends u42 implements p13 {
    @Override
    public final void a(String str) throws RemoteException {
        Parcel parcel = w();
        parcel.writeString(str);
        G(2, parcel);
    }

    @Override
    public final void k0(List list) throws RemoteException {
        Parcel parcel = w();
        parcel.writeTypedList(list);
        G(1, parcel);
    }

    n13(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.query.IUpdateUrlsCallback");
    }
}
