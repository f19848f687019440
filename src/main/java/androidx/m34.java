package androidx;

/**
 * An action run on one listener.
 */
public interface m34 {
    void zza(Object listener);
}
