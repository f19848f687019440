/*
 * Static logging helpers under the tag "Ads"; the private constructor allows no instance.
 */
package androidx;

import android.util.Log;

/**
 * Logging of the ad layer.
 */
public final class AdsLog {
    private AdsLog() {
    }

    /** Logs a warning with its cause. */
    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
