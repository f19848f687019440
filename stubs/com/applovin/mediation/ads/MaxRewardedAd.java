// Stand-in for AppLovin MAX: MaxRewardedAd, a plain rewarded ad made from the ad unit id.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private final String adUnitId;
    private final MaxAd ad = new MaxAd() {
    };
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * One shared instance per ad unit id.
     */
    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd rewardedAd = instances.get(adUnitId);
        if (rewardedAd == null) {
            rewardedAd = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, rewardedAd);
        }
        return rewardedAd;
    }

    public void setListener(MaxRewardedAdListener listener) {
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
     * Reports displayed, then the reward, then hidden, each posted on the main looper. An ad is
     * shown once.
     */
    public void showAd() {
        Log.i("Ads", "MAX rewarded ad (stand-in), ad unit " + adUnitId);
        ready = false;
        // This stub rewards every show at once, with a reward that has no label or amount, while
        // MAX grants it only after the user has watched the ad.
        MaxReward reward = new MaxReward() {
        };
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onAdDisplayed(ad));
        handler.post(() -> listener.onUserRewarded(ad, reward));
        handler.post(() -> listener.onAdHidden(ad));
    }
}
