/*
 * Holds one zzs value and, when applied, casts the client to zzdg and hands the value to its zze.
 */
package androidx;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzdg;
import com.google.android.gms.ads.internal.client.zzs;

public final class ValueClientAction implements AdClientAction {
    public final zzs value;

    public ValueClientAction(zzs value) {
        this.value = value;
    }

    /**
     * A client of another type throws ClassCastException.
     */
    @Override
    public final void apply(Object client) throws RemoteException {
        ((zzdg) client).zze(this.value);
    }
}
