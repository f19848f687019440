package androidx;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.ads.internal.client.zze;

/**
 * Passes the held request to a client through zzf. The client must be a zzbh, otherwise the cast
 * throws ClassCastException.
 */
public final class ClientRequestAdapter implements ClientAction {
    public final zze request;

    public ClientRequestAdapter(zze request) {
        this.request = request;
    }

    @Override
    public final void apply(Object client) throws RemoteException {
        ((zzbh) client).zzf(this.request);
    }
}
