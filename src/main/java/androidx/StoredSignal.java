/*
 * Pairs a stored program with its file and reads the expiry from the program's metadata on each
 * call.
 */
package androidx;

import com.google.android.gms.internal.ads.a1;
import com.google.android.gms.internal.ads.x0;

import java.io.File;

/** A signal program read back from a store, with the file it is kept in. */
final class StoredSignal {
    private final x0 program;
    private final File file;

    StoredSignal(x0 program, File file) {
        this.program = program;
        this.file = file;
    }

    x0 getProgram() {
        return program;
    }

    File getFile() {
        return file;
    }

    a1 getMetadata() {
        return program.J();
    }

    /** True when the program expires less than the given seconds from now (or has expired). */
    boolean expiresWithin(long seconds) {
        // The current time is cut to whole seconds; with expiry 1000, now 900 and seconds 300, 100
        // < 300 gives true, and an expired program gives a negative gap, which is also true.
        return getMetadata().expirySeconds() - System.currentTimeMillis() / 1000 < seconds;
    }
}
