/*
 * Static-only state guard: checkState(false) throws an IllegalStateException with no message, and
 * true does nothing.
 */
package androidx;

/** Guards of a reader's or object's state. */
public final class StateChecks {

    private StateChecks() {
    }

    /** Throws IllegalStateException when expression is false. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
