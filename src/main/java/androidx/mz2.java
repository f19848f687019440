package androidx;

/**
 * A mediation adapter collecting signals.
 */
public class mz2 {
}
