// Stand-in for Google Mobile Ads: LoadAdError, the error passed when an ad fails to load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /**
     * Only a message is kept, unlike the real LoadAdError, which also carries a code, a domain and
     * response info.
     */
    public LoadAdError(String message) {
        super(message);
    }
}
