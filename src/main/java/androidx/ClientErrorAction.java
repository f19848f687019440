/*
 * Holds one zze and applies it to a client by calling zzf with it.
 */
package androidx;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.ads.internal.client.zze;

/**
 * Passes the held request to a client through zzf. The client must be a zzbh, otherwise the cast
 * throws ClassCastException.
 */
public final class ClientErrorAction implements ClientAction {
    /**
     * Fixed at construction, so every apply passes this same value to zzf.
     */
    public final zze error;

    public ClientErrorAction(zze error) {
        this.error = error;
    }

    @Override
    public final void apply(Object client) throws RemoteException {
        ((zzbh) client).zzf(this.error);
    }
}
