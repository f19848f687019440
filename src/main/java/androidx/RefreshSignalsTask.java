/*
 * Runnable wrapper that lets an executor call AdSignalProvider.refreshSignals on the provider
 * given at construction, on whichever thread the executor uses.
 */
package androidx;

/** Runs one program refresh of a provider on its executor. */
final class RefreshSignalsTask implements Runnable {
    private final AdSignalProvider provider;

    RefreshSignalsTask(AdSignalProvider provider) {
        this.provider = provider;
    }

    @Override
    public void run() {
        AdSignalProvider.refreshSignals(provider);
    }
}
