/*
 * Forwards full-screen ad events to an optional FullScreenContentCallback, mapping each internal
 * event method to the matching callback method. When no callback is set, events are dropped.
 */
package androidx;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.internal.client.zze;

public final class FullScreenCallbackProxy extends FullScreenCallbackBase {
    private FullScreenContentCallback callback;

    /**
     * Replaces any earlier callback; passing null stops forwarding.
     */
    public final void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.callback = fullScreenContentCallback;
    }

    @Override
    public final void onAdClicked() {
        // Each method reads the field once into a local, so a callback swapped or cleared between
        // the null check and the call cannot cause a NullPointerException there.
        FullScreenContentCallback fullScreenContentCallback = this.callback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdClicked();
        }
    }

    @Override
    public final void onAdDismissed() {
        FullScreenContentCallback fullScreenContentCallback = this.callback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }

    @Override
    public final void onAdFailedToShow(zze error) {
        FullScreenContentCallback fullScreenContentCallback = this.callback;
        if (fullScreenContentCallback != null) {
            // The internal error object is converted with error.zza() before being passed on.
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(error.zza());
        }
    }

    @Override
    public final void onAdImpression() {
        FullScreenContentCallback fullScreenContentCallback = this.callback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdImpression();
        }
    }

    @Override
    public final void onAdShowed() {
        FullScreenContentCallback fullScreenContentCallback = this.callback;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
    }
}
