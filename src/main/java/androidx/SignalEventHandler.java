/*
 * Bridges the program store to the provider and the program holder. The save callbacks set the
 * provider's saving flag under the provider's lock, and isInUse compares a file against the
 * program currently held.
 */
package androidx;

import java.io.File;

/** Holds off the provider's refreshes while a program is being saved and names the program in use. */
final class SignalEventHandler implements SignalEventInfo {
    private final AdSignalProvider provider;
    private final SignalProgramHolder programHolder;

    SignalEventHandler(AdSignalProvider provider, SignalProgramHolder programHolder) {
        this.provider = provider;
        this.programHolder = programHolder;
    }

    @Override
    public void onSaveStarted() {
        // The flag is written under the provider's own lock, so code that checks it under the same
        // lock sees a consistent value.
        synchronized (AdSignalProvider.getLock(provider)) {
            AdSignalProvider.setSaving(provider, true);
        }
    }

    @Override
    public void onSaveFinished() {
        synchronized (AdSignalProvider.getLock(provider)) {
            AdSignalProvider.setSaving(provider, false);
        }
    }

    @Override
    public boolean isInUse(File programFile) {
        StoredSignal current = programHolder.getCurrent();
        // False when no program has been activated, in which case deleteOlder may remove every
        // older file.
        return current != null && current.getFile().equals(programFile);
    }
}
