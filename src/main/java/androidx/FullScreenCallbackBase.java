/*
 * An abstract listener for a full-screen ad's five lifecycle events; a failed show passes a zze
 * error.
 */
package androidx;

import com.google.android.gms.ads.internal.client.zze;

/**
 * Events of a full-screen ad.
 */
public abstract class FullScreenCallbackBase {
    public abstract void onAdClicked();

    public abstract void onAdDismissed();

    public abstract void onAdFailedToShow(zze error);

    public abstract void onAdImpression();

    public abstract void onAdShowed();
}
