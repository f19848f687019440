/*
 * Static argument checks; checkNotNull returns its argument so a field can be checked and assigned
 * in one expression.
 */
package androidx;

/** Argument checks. */
final class ProxyPreconditions {

    private ProxyPreconditions() {
    }

    /** Returns reference, or throws NullPointerException when it is null. */
    static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
