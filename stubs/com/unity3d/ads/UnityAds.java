// Stand-in for Unity Ads: UnityAds, start-up, loading and showing of plain full-screen ads.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    private static boolean initialized;
    private static final Set<String> loadedPlacements = new HashSet<>();

    private UnityAds() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Completes and reports success on the main looper.
     */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        // Always succeeds and ignores gameId and testMode, whereas Unity Ads can call
        // onInitializationFailed instead.
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            listener.onInitializationComplete();
        });
    }

    /**
     * An empty placement id fails through the listener; any other id loads a plain ad.
     */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        // Unity Ads can also fail a load with NO_FILL or TIMEOUT, which this stub never does.
        Handler handler = new Handler(Looper.getMainLooper());
        if (placementId.isEmpty()) {
            handler.post(() -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "The placement id is empty"));
        } else {
            handler.post(() -> {
                loadedPlacements.add(placementId);
                listener.onUnityAdsAdLoaded(placementId);
            });
        }
    }

    /**
     * A loaded placement reports start, then completed, each posted on the main looper, and must
     * be loaded again before its next show. A placement not loaded fails as not ready.
     */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!loadedPlacements.remove(placementId)) {
            handler.post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not loaded"));
            return;
        }
        // Nothing is put on screen and the activity is unused, whereas in Unity Ads a full-screen
        // ad appears and may end SKIPPED.
        Log.i("Ads", "Unity ad (stand-in), placement " + placementId);
        handler.post(() -> listener.onUnityAdsShowStart(placementId));
        handler.post(() -> listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED));
    }

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR
    }

    public enum UnityAdsLoadError {
        INVALID_ARGUMENT
    }

    public enum UnityAdsShowError {
        NOT_READY
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED
    }
}
