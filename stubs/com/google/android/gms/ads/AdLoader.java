// Stand-in for Google Mobile Ads: AdLoader, loads plain native ads for an ad unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;
    private int pending;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loadAds(adRequest, 1);
    }

    /**
     * An empty ad unit id fails through the ad listener; any other id delivers count plain ads,
     * one callback each, posted on the main looper. isLoading stays true until the last one.
     */
    public void loadAds(AdRequest adRequest, int count) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (adUnitId.isEmpty()) {
            handler.post(() -> adListener.onAdFailedToLoad(new LoadAdError("Invalid request: the ad unit id is empty")));
            return;
        }
        // There is no cap on count here, while Google Mobile Ads loads at most five per call; with
        // count 3, pending goes to 3 and onAdLoaded runs after the third ad.
        pending += count;
        for (int i = 0; i < count; i++) {
            handler.post(() -> {
                pending--;
                nativeAdListener.onNativeAdLoaded(new NativeAd(adUnitId));
                if (pending == 0) {
                    adListener.onAdLoaded();
                }
            });
        }
    }

    public boolean isLoading() {
        return pending > 0;
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
