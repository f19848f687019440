// Stand-in for Google Mobile Ads: internal.client.zzbh, an ad client taking a zze.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzbh {
    void zzf(zze error) throws RemoteException;
}
