// Stand-in for Audience Network: RewardedVideoAd, a plain rewarded video made from the placement id.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class RewardedVideoAd implements Ad {
    private final String placementId;
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    /**
     * An empty placement id fails through the listener; any other id loads a plain ad.
     */
    public void loadAd(RewardedVideoLoadAdConfig config) {
        listener = config.listener;
        Handler handler = new Handler(Looper.getMainLooper());
        if (placementId.isEmpty()) {
            handler.post(() -> listener.onError(this, new AdError("No fill: the placement id is empty")));
        } else {
            handler.post(() -> listener.onAdLoaded(this));
        }
    }

    /**
     * Reports shown (the impression), then the completed video (the reward), then closed, each
     * posted on the main looper.
     */
    public void show() {
        Log.i("Ads", "Audience Network rewarded video (stand-in), placement " + placementId);
        Handler handler = new Handler(Looper.getMainLooper());
        // Nothing plays here: completion and close follow the impression at once, while Audience
        // Network calls onRewardedVideoCompleted only after the video has played to its end.
        handler.post(() -> listener.onLoggingImpression(this));
        handler.post(() -> listener.onRewardedVideoCompleted());
        handler.post(() -> listener.onRewardedVideoClosed());
    }

    public static class RewardedVideoAdLoadConfigBuilder {
        private RewardedVideoAdListener listener;

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener adListener) {
            listener = adListener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(listener);
        }
    }

    public static class RewardedVideoLoadAdConfig {
        private final RewardedVideoAdListener listener;

        private RewardedVideoLoadAdConfig(RewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }
}
