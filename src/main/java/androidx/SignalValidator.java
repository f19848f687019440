/*
 * Turns a stored program into an active collector. It decodes the program's bytes as UTF-8, splits
 * them into signal names, rejects the program if any name is unknown, and otherwise stores the
 * program and a new collector together in the holder. A rejected program leaves the previously
 * active one in place.
 */
package androidx;

import android.content.Context;

import java.nio.charset.StandardCharsets;

/**
 * Checks stored programs and activates them. A program's bytes are the names of the signals it
 * gathers, comma-separated; one naming a signal the collector does not know is rejected (4012).
 */
final class SignalValidator {
    static final int PROGRAM_REJECTED = 4012;
    private final ViewReporter viewReporter;
    private final SignalLogger logger;
    private final SignalProgramHolder programHolder;

    SignalValidator(Context context, ViewReporter viewReporter, SignalLogger logger, SignalProgramHolder programHolder) {
        this.viewReporter = viewReporter;
        this.logger = logger;
        this.programHolder = programHolder;
    }

    /** Makes the program's collector the active one; false when the program is rejected. */
    boolean activate(StoredSignal signal) {
        // The -1 limit keeps trailing empty parts. For example, rid,tc, gives rid, tc and an empty
        // name, and the empty name is rejected. A program with no bytes yields one empty name and
        // is rejected too.
        String[] names = new String(signal.getProgram().K().toByteArray(), StandardCharsets.UTF_8).split(",", -1);
        for (int i = 0; i < names.length; i++) {
            // Spaces around a name are trimmed, so rid, tc is accepted.
            names[i] = names[i].trim();
            if (!SignalCollector.knows(names[i])) {
                // Only the rejection code is logged. The unknown name is not.
                logger.logEvent(PROGRAM_REJECTED, 0);
                return false;
            }
        }
        // The holder is changed only after every name has passed, so a rejection changes nothing.
        programHolder.set(signal, new SignalCollector(names, viewReporter));
        return true;
    }

    StoredSignal getCurrent() {
        return programHolder.getCurrent();
    }

    SignalCollector getCollector() {
        return programHolder.getCollector();
    }
}
