package androidx;

/**
 * A mediation adapter.
 */
public interface bz2 {
}
