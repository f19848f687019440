// Stand-in for IronSource: IronSource, start-up, loading and showing of plain full-screen ads.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoManualListener;

/**
 * Loads fill with a plain ad when init was given a non-empty app key; with an empty key they fail
 * through the listener. Every callback is posted on the main looper.
 */
public class IronSource {
    private static String appKey = "";
    private static InterstitialListener interstitialListener;
    private static RewardedVideoManualListener rewardedVideoListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        // Only the key is kept and the ad units are ignored, whereas the real init contacts the
        // server and sets up the listed units.
        IronSource.appKey = appKey;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        Handler handler = new Handler(Looper.getMainLooper());
        if (appKey.isEmpty()) {
            handler.post(() -> interstitialListener.onInterstitialAdLoadFailed(new IronSourceError("Load failed: the app key is empty")));
        } else {
            // No server is asked, so a non-empty key always fills, whereas the real load can
            // report no fill.
            handler.post(() -> {
                interstitialReady = true;
                interstitialListener.onInterstitialAdReady();
            });
        }
    }

    /**
     * A loaded interstitial reports opened, shown, then closed; with none loaded the show fails.
     */
    public static void showInterstitial(String placementName) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!interstitialReady) {
            handler.post(() -> interstitialListener.onInterstitialAdShowFailed(new IronSourceError("Show failed: no interstitial is loaded")));
            return;
        }
        interstitialReady = false;
        Log.i("Ads", "IronSource interstitial ad (stand-in), app key " + appKey + ", placement " + placementName);
        handler.post(() -> interstitialListener.onInterstitialAdOpened());
        handler.post(() -> interstitialListener.onInterstitialAdShowSucceeded());
        handler.post(() -> interstitialListener.onInterstitialAdClosed());
    }

    public static void setManualLoadRewardedVideo(RewardedVideoManualListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void loadRewardedVideo() {
        Handler handler = new Handler(Looper.getMainLooper());
        if (appKey.isEmpty()) {
            handler.post(() -> rewardedVideoListener.onRewardedVideoAdLoadFailed(new IronSourceError("Load failed: the app key is empty")));
        } else {
            handler.post(() -> {
                rewardedVideoAvailable = true;
                rewardedVideoListener.onRewardedVideoAdReady();
                rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
            });
        }
    }

    /**
     * A loaded video reports opened, started, ended, the reward, then closed; with none loaded
     * the show fails.
     */
    public static void showRewardedVideo(String placementName) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!rewardedVideoAvailable) {
            handler.post(() -> rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError("Show failed: no rewarded video is loaded")));
            return;
        }
        rewardedVideoAvailable = false;
        Log.i("Ads", "IronSource rewarded video (stand-in), app key " + appKey + ", placement " + placementName);
        handler.post(() -> rewardedVideoListener.onRewardedVideoAdOpened());
        handler.post(() -> rewardedVideoListener.onRewardedVideoAdStarted());
        handler.post(() -> rewardedVideoListener.onRewardedVideoAdEnded());
        // The reward always comes before closed here, whereas the real SDK may report rewarded and
        // closed in either order.
        handler.post(() -> rewardedVideoListener.onRewardedVideoAdRewarded(new Placement()));
        handler.post(() -> rewardedVideoListener.onRewardedVideoAdClosed());
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        IronSourceBannerLayout banner = new IronSourceBannerLayout(activity);
        banner.setMinimumHeight(Math.round(size.getHeight() * activity.getResources().getDisplayMetrics().density));
        return banner;
    }

    /**
     * Fills the banner with text when init had a non-empty app key; otherwise it fails through
     * the banner's listener.
     */
    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (appKey.isEmpty()) {
            handler.post(() -> banner.getBannerListener().onBannerAdLoadFailed(new IronSourceError("Load failed: the app key is empty")));
        } else {
            handler.post(() -> {
                TextView text = new TextView(banner.getContext());
                text.setText("IronSource banner (stand-in), app key " + appKey + ", placement " + placementName);
                banner.removeAllViews();
                banner.addView(text);
                banner.getBannerListener().onBannerAdLoaded();
            });
        }
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        // Only empties the layout, whereas after the real call the banner can't be loaded again
        // and a new one must be created.
        banner.removeAllViews();
    }

    public enum AD_UNIT {
        INTERSTITIAL,
        REWARDED_VIDEO,
        BANNER
    }
}
