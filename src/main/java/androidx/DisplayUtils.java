/*
 * Reads density from the system resources, so no Context is needed; the result follows the device
 * display density.
 */
package androidx;

import android.content.res.Resources;

/** Screen measures for animations. */
final class DisplayUtils {
    private DisplayUtils() {
    }

    /** Pixels per density-independent pixel. */
    static float dpScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
