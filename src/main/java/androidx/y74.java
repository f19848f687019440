package androidx;

/**
 * A failure of an ad loader, carrying its cause.
 */
public class y74 extends Exception {
    public y74(Throwable cause) {
        super(cause);
    }
}
