/*
 * Calls made by RemoteServiceClient's tasks on the bound service; both may throw RemoteException,
 * which the caller must handle.
 */
package androidx;

import android.os.Bundle;
import android.os.RemoteException;

/** The calls a RemoteServiceClient makes on its bound service. */
interface RemoteService {
    void invoke(String name, String value, Bundle bundle) throws RemoteException;

    /** The result goes to the callback; token names the call. */
    void call(Bundle bundle, ResultCallback callback, int token) throws RemoteException;
}
