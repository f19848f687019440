// Stand-in for Audience Network: InterstitialAd, a plain full-screen ad made from the placement id.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private AbstractAdListener listener;
    private boolean loaded;
    private boolean invalidated;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialLoadAdConfigBuilder buildLoadAdConfig() {
        return new InterstitialLoadAdConfigBuilder();
    }

    /**
     * An empty placement id fails through the listener; any other id loads a plain ad.
     */
    public void loadAd() {
        Handler handler = new Handler(Looper.getMainLooper());
        if (placementId.isEmpty()) {
            handler.post(() -> listener.onError(this, new AdError("No fill: the placement id is empty")));
        } else {
            handler.post(() -> {
                loaded = true;
                listener.onAdLoaded(this);
            });
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * A destroyed ad is invalidated and cannot be shown again.
     */
    public boolean isAdInvalidated() {
        return invalidated;
    }

    /**
     * Reports shown (the impression), then dismissed, each posted on the main looper. An ad is
     * shown once.
     */
    public void show() {
        Log.i("Ads", "Audience Network interstitial ad (stand-in), placement " + placementId);
        loaded = false;
        Handler handler = new Handler(Looper.getMainLooper());
        // No screen opens here and onInterstitialDisplayed is never called; Audience Network calls
        // it when the ad appears, and calls dismissed only when the user closes the ad.
        handler.post(() -> listener.onLoggingImpression(this));
        handler.post(() -> listener.onInterstitialDismissed(this));
    }

    public void destroy() {
        invalidated = true;
    }

    public class InterstitialLoadAdConfigBuilder {
        public InterstitialLoadAdConfigBuilder withAdListener(AbstractAdListener adListener) {
            listener = adListener;
            return this;
        }
    }
}
