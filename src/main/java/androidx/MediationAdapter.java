package androidx;

/**
 * A mediation adapter.
 */
public interface MediationAdapter {
}
