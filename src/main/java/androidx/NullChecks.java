/*
 * Static helper with no instances; checkNotNull returns its argument unchanged so the check can
 * sit inside an expression.
 */
package androidx;

/** Null checks that return the value, for use inline. */
final class NullChecks {
    private NullChecks() {
    }

    /** Throws NullPointerException for null. */
    static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
