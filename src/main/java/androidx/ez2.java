package androidx;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

/**
 * Receives the result of a signal collection.
 */
public interface ez2 {
    /** The signals. */
    void a(String signals) throws RemoteException;

    /** A failure given as text. */
    void g(String message) throws RemoteException;

    /** A failure given as an error. */
    void O(zze error) throws RemoteException;
}
