/*
 * Wraps android.os.Trace and trims names to 127 chars because Trace.beginSection rejects longer
 * ones; each begin must be matched by endSection on the same thread.
 */
package androidx;

import android.os.Trace;

/** Marks sections in the system trace. */
final class Tracing {
    private static final int MAX_NAME_LENGTH = 127;

    private Tracing() {
    }

    static void beginSection(String name) {
        Trace.beginSection(name.length() > MAX_NAME_LENGTH ? name.substring(0, MAX_NAME_LENGTH) : name);
    }

    static void endSection() {
        Trace.endSection();
    }
}
