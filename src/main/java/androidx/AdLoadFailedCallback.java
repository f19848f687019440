/*
 * Callback given the error object when an ad fails to load.
 */
package androidx;

import com.google.android.gms.ads.internal.client.zze;

/**
 * Told when an ad fails to load.
 */
public interface AdLoadFailedCallback {
    void onAdFailedToLoad(zze error);
}
