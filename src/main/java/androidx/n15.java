package androidx;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzdg;
import com.google.android.gms.ads.internal.client.zzs;

public final class n15 implements gf5 {
    public final zzs a;

    public n15(zzs value) {
        this.a = value;
    }

    @Override
    public final void zza(Object obj) throws RemoteException {
        ((zzdg) obj).zze(this.a);
    }
}
