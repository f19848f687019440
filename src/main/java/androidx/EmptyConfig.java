package androidx;

/** The config used when none is set. */
final class EmptyConfig implements Config {
    /** source: where a config's values come from; the empty config has none. */
    EmptyConfig(Object source) {
    }
}
