/*
 * Android version checks; isAtLeastOreo is true on API 26 and later.
 */
package androidx;

import android.os.Build;

/** Checks of the running Android version. */
final class ApiLevels {

    private ApiLevels() {
    }

    static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
