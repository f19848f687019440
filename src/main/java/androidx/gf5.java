package androidx;

import android.os.RemoteException;

/**
 * An action applied to an ad client.
 */
public interface gf5 {
    void zza(Object client) throws RemoteException;
}
