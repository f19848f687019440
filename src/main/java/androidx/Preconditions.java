/*
 * Static argument checks that throw on bad input and otherwise return quietly or hand the value
 * back.
 */
package androidx;

/** Helper methods that assist in checking conditions. */
final class Preconditions {

    /**
     * The key is tested first, so an entry with both parts null reports the null key.
     */
    static void checkEntry(final Object key, final Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Returns the value so a caller can check and assign in one expression.
     */
    static int checkNonNegative(final int value, final String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
