/*
 * A single call applied to an ad client passed as Object. The call may throw RemoteException.
 */
package androidx;

import android.os.RemoteException;

/**
 * An action applied to an ad client.
 */
public interface AdClientAction {
    void apply(Object client) throws RemoteException;
}
