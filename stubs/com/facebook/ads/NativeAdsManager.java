// Stand-in for Audience Network: NativeAdsManager, loads a number of plain native ads for a placement.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Queue;

public class NativeAdsManager {
    private final String placementId;
    private final int adCount;
    private final Queue<NativeAd> ads = new ArrayDeque<>();
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int adCount) {
        this.placementId = placementId;
        this.adCount = adCount;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * An empty placement id fails through the listener; any other id fills with adCount plain ads.
     * The outcome is posted on the main looper, so a listener set right after this call hears it.
     */
    public void loadAds() {
        Handler handler = new Handler(Looper.getMainLooper());
        if (placementId.isEmpty()) {
            handler.post(() -> listener.onAdError(new AdError("No fill: the placement id is empty")));
        } else {
            handler.post(() -> {
                // Always exactly adCount ads here, so 3 queues ads 1, 2 and 3; Audience Network
                // may fill fewer than asked.
                for (int i = 1; i <= adCount; i++) {
                    ads.add(new NativeAd(placementId, i));
                }
                listener.onAdsLoaded();
            });
        }
    }

    /**
     * Hands out each loaded ad once; null when none is left.
     */
    public NativeAd nextNativeAd() {
        return ads.poll();
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
