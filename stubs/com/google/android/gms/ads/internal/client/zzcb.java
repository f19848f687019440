// Stand-in for Google Mobile Ads: internal.client.zzcb, an ad client taking a pair of strings.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzcb {
    void zzc(String first, String second) throws RemoteException;
}
