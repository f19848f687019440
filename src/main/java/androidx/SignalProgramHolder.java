/*
 * Shares the active program and its collector between the validator and the event handler, with
 * every access made under the holder's lock.
 */
package androidx;

/** The active signal program and the collector made from it; both null until one is activated. */
final class SignalProgramHolder {
    private StoredSignal current;
    private SignalCollector collector;

    /**
     * Both values are replaced in one synchronized call, so no reader sees a new program paired
     * with an old collector.
     */
    synchronized void set(StoredSignal current, SignalCollector collector) {
        this.current = current;
        this.collector = collector;
    }

    synchronized StoredSignal getCurrent() {
        return current;
    }

    synchronized SignalCollector getCollector() {
        return collector;
    }
}
