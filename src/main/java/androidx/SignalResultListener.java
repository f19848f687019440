package androidx;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

/**
 * Receives the result of a signal collection.
 */
public interface SignalResultListener {
    /** The signals. */
    void onSuccess(String signals) throws RemoteException;

    /** A failure given as text. */
    void onFailure(String message) throws RemoteException;

    /** A failure given as an error. */
    void onFailureWithError(zze error) throws RemoteException;
}
