/*
 * Immutable settings for a signal provider, built through SignalConfigBuilder. The package-private
 * constructor leaves the builder as the way other packages create one.
 */
package androidx;

/** Settings of a signal provider: the identifier it reports and whether the server may run remote checks. */
public final class SignalConfig {
    /**
     * Never null when built by the builder, which replaces null with an empty string.
     */
    private final String identifier;
    private final boolean remoteEnabled;

    SignalConfig(String identifier, boolean remoteEnabled) {
        this.identifier = identifier;
        this.remoteEnabled = remoteEnabled;
    }

    public static SignalConfigBuilder builder() {
        return new SignalConfigBuilder();
    }

    public String getIdentifier() {
        return identifier;
    }

    public boolean isRemoteEnabled() {
        return remoteEnabled;
    }
}
