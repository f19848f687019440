// Stand-in for Google Mobile Ads: internal.client.zzdg, an ad client taking a zzs.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzdg {
    void zze(zzs value) throws RemoteException;
}
