package androidx;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** Receives updated urls: a list of parcelables, or a string. */
public interface p13 extends IInterface {
    void a(String str) throws RemoteException;

    void k0(List list) throws RemoteException;
}
