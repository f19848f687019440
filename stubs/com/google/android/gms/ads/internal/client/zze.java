// Stand-in for Google Mobile Ads: internal.client.zze, the internal form of an ad error.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdError;

public final class zze {
    /** Error code. */
    public final int zza;
    /** Error description. */
    public final String zzc;

    public zze(int code, String description) {
        this.zza = code;
        this.zzc = description;
    }

    public AdError zza() {
        return new AdError(zza, zzc);
    }
}
