// Stand-in for AppLovin MAX: MaxInterstitialAd, a plain full-screen ad made from the ad unit id.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final MaxAd ad = new MaxAd() {
    };
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * An empty ad unit id fails through the listener; any other id loads a plain ad.
     */
    public void loadAd() {
        Handler handler = new Handler(Looper.getMainLooper());
        if (adUnitId.isEmpty()) {
            MaxError error = () -> "Invalid ad unit: the ad unit id is empty";
            handler.post(() -> listener.onAdLoadFailed(adUnitId, error));
        } else {
            handler.post(() -> {
                ready = true;
                listener.onAdLoaded(ad);
            });
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Reports displayed, then hidden, each posted on the main looper. An ad is shown once.
     */
    public void showAd() {
        // No screen opens here, whereas MAX shows the ad full screen; hidden follows displayed at
        // once, with no user closing the ad.
        Log.i("Ads", "MAX interstitial ad (stand-in), ad unit " + adUnitId);
        ready = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onAdDisplayed(ad));
        handler.post(() -> listener.onAdHidden(ad));
    }

    public void destroy() {
        ready = false;
    }
}
