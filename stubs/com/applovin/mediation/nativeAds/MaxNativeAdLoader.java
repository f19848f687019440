// Stand-in for AppLovin MAX: MaxNativeAdLoader, loads plain native ads, each in its own view.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * An empty ad unit id fails through the listener; any other id delivers one plain ad view.
     */
    public void loadAd() {
        Handler handler = new Handler(Looper.getMainLooper());
        if (adUnitId.isEmpty()) {
            MaxError error = () -> "Invalid ad unit: the ad unit id is empty";
            handler.post(() -> listener.onNativeAdLoadFailed(adUnitId, error));
        } else {
            MaxAd ad = new MaxAd() {
            };
            // Nothing is fetched here, unlike MAX; each load gets a new view whose text names the
            // ad unit.
            handler.post(() -> listener.onNativeAdLoaded(new MaxNativeAdView(context, adUnitId), ad));
        }
    }
}
