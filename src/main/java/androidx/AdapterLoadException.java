/*
 * Wraps whatever made an ad loader fail as this exception's cause.
 */
package androidx;

/**
 * A failure of an ad loader, carrying its cause.
 */
public class AdapterLoadException extends Exception {
    public AdapterLoadException(Throwable cause) {
        super(cause);
    }
}
