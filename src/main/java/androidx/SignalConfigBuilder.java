/*
 * Collects a signal config's values through chained setters and freezes them into a SignalConfig
 * on build.
 */
package androidx;

/** Builds a {@link SignalConfig}; unset values are an empty identifier and remote checks off. */
public final class SignalConfigBuilder {
    private String identifier = "";
    private boolean remoteEnabled;

    public SignalConfigBuilder setIdentifier(String identifier) {
        // A null identifier is stored as an empty string, so getIdentifier on the built config
        // never returns null.
        this.identifier = identifier == null ? "" : identifier;
        return this;
    }

    public SignalConfigBuilder setRemoteEnabled(boolean remoteEnabled) {
        this.remoteEnabled = remoteEnabled;
        return this;
    }

    /**
     * Each call makes a new SignalConfig, so later setter calls do not change configs that were
     * already built.
     */
    public SignalConfig build() {
        return new SignalConfig(identifier, remoteEnabled);
    }
}
