/*
 * Binder interface with one call per outcome, each able to throw RemoteException when the
 * cross-process call fails.
 */
package androidx;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** Receives updated urls: a list of parcelables, or a string. */
public interface UpdateUrlsCallback extends IInterface {
    void onError(String errorMessage) throws RemoteException;

    void onSuccess(List urls) throws RemoteException;
}
