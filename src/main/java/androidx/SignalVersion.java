/*
 * Reports the platform level as the client version, and logs, without blocking, a level below the
 * programs' minimum.
 */
package androidx;

import android.content.Context;
import android.os.Build;

/** The client version sent with program requests: the platform level that programs run on. */
final class SignalVersion {
    /** Programs need at least this platform level. */
    static final int MIN_SUPPORTED = Build.VERSION_CODES.LOLLIPOP;
    static final int UNSUPPORTED_CLIENT = 4014;

    private SignalVersion() {
    }

    /** The version of this client; an unsupported one is logged. */
    static int resolve(Context context, SignalLogger logger) {
        // For example, with SDK_INT 19, which is below LOLLIPOP (21), 4014 is logged and 19 is
        // still returned.
        int version = Build.VERSION.SDK_INT;
        if (!isSupported(version)) {
            logger.logEvent(UNSUPPORTED_CLIENT, 0);
        }
        return version;
    }

    /**
     * True for LOLLIPOP and every later level.
     */
    static boolean isSupported(int clientVersion) {
        return clientVersion >= MIN_SUPPORTED;
    }
}
