/*
 * Process-wide singleton whose getConfig returns the config held in an atomic reference. While
 * that reference holds null it falls back to one shared EmptyConfig, so getConfig never returns
 * null.
 */
package androidx;

import java.util.concurrent.atomic.AtomicReference;

public final class ConfigHolder {
    private static final ConfigHolder instance = new ConfigHolder();
    private static final EmptyConfig emptyConfig = new EmptyConfig(null);
    private final AtomicReference<Config> holder = new AtomicReference<>(null);

    public static ConfigHolder getInstance() {
        return instance;
    }

    public final Config getConfig() {
        Config config = holder.get();
        return config == null ? emptyConfig : config;
    }
}
