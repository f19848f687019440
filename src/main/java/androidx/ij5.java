package androidx;

/**
 * A failure of a mediation adapter, carrying its cause.
 */
public class ij5 extends Exception {
    public ij5(Throwable cause) {
        super(cause);
    }
}
