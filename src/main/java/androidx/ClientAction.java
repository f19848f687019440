/*
 * One operation run against a client object, which may fail with RemoteException.
 */
package androidx;

import android.os.RemoteException;

/**
 * An action applied to an ad client.
 */
public interface ClientAction {
    void apply(Object client) throws RemoteException;
}
