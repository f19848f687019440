/*
 * Static helpers that write to the Android log under one fixed tag, at info, warning or error
 * level.
 */
package androidx;

import android.util.Log;

/**
 * Logging of the ad layer.
 */
public final class AdLogger {
    private static final String TAG = "Ads";

    private AdLogger() {
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Logs a caught exception as an error. */
    public static void logException(String message, Throwable error) {
        // Writes exactly the same output as logError; the two methods differ only in name.
        Log.e(TAG, message, error);
    }
}
