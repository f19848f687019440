/*
 * Mutable holder of one request's signal source and config, filled through the setters.
 */
package androidx;

/** A signal request: where its signals come from and the config they are collected with. */
final class SignalRequestBuilder implements RequestComponent {
    /**
     * Package-private, so classes in this package can read it directly.
     */
    SignalSource signalSource;
    SignalConfig signalConfig;

    void setSignalSource(SignalSource signalSource) {
        this.signalSource = signalSource;
    }

    void setSignalConfig(SignalConfig signalConfig) {
        this.signalConfig = signalConfig;
    }
}
