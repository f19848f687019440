package androidx;

/**
 * The listener an adapter reports its events to.
 */
public class MediationAdapterListener {
}
