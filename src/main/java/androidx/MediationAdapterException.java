/*
 * Through Throwable(Throwable), the message becomes the cause's toString when a cause is given.
 */
package androidx;

/**
 * A failure of a mediation adapter, carrying its cause.
 */
public class MediationAdapterException extends Exception {
    public MediationAdapterException(Throwable cause) {
        super(cause);
    }
}
