// Stand-in for Google Mobile Ads: AdError, an error reported by the ad service.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.zze;

public class AdError {
    private final int code;
    private final String message;

    public AdError(String message) {
        // Code 0 here; Google's AdError is built from a code, a message and a domain.
        this(0, message);
    }

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public zze zza() {
        return new zze(code, message);
    }
}
