// Stand-in for Google Mobile Ads: RewardedAd, a plain rewarded ad made from the load request.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * An empty ad unit id fails the load; any other id fills with a plain ad.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (adUnitId.isEmpty()) {
            handler.post(() -> loadCallback.onAdFailedToLoad(new LoadAdError("Invalid request: the ad unit id is empty")));
        } else {
            handler.post(() -> loadCallback.onAdLoaded(new RewardedAd(adUnitId)));
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Reports shown, then the reward, then dismissed, each posted on the main looper.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // Only logs and shows nothing, and the reward is posted at once, unlike the real ad, which
        // grants it after the user has watched.
        Log.i("Ads", "Google rewarded ad (stand-in), ad unit " + adUnitId);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> callback.onAdShowedFullScreenContent());
        handler.post(() -> rewardListener.onUserEarnedReward(new RewardItem()));
        handler.post(() -> callback.onAdDismissedFullScreenContent());
    }
}
