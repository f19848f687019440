/*
 * Callbacks a program store invokes during a save. It reports the start and end of the save, and
 * asks which file is still in use.
 */
package androidx;

import java.io.File;

/** What a program store tells, and asks, the provider while it saves a program. */
interface SignalEventInfo {
    /**
     * Called before any file is written.
     */
    void onSaveStarted();

    /**
     * Called after every save, including failed ones.
     */
    void onSaveFinished();

    /** Whether the stored program in this file is the one running, so it must not be deleted. */
    boolean isInUse(File programFile);
}
