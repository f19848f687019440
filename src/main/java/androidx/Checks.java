package androidx;

/** Argument checks that return the value, for use inline. */
final class Checks {
    private Checks() {
    }

    /** Throws NullPointerException for null. */
    static <T> T notNull(T value) {
        return NullChecks.checkNotNull(value);
    }
}
