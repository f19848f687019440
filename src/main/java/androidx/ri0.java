package androidx;

/** Argument checks. */
final class ri0 {

    private ri0() {
    }

    /** Returns reference, or throws NullPointerException when it is null. */
    static <T> T d(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
