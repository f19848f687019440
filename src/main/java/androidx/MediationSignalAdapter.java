package androidx;

/**
 * A mediation adapter collecting signals.
 */
public class MediationSignalAdapter {
}
