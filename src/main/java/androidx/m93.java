package androidx;

import android.util.Log;

/**
 * Logging of the ad layer.
 */
public final class m93 {
    private m93() {
    }

    /** Logs a warning with its cause. */
    public static void zzh(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
