/*
 * Immutable triple whose adapter and listener are untyped, so users cast them, as
 * WrappedAdapterLoadPreparer casts adapter.
 */
package androidx;

/**
 * An adapter with its listener and the name it was found under.
 */
public final class WrappedAdapter {
    public final String adapterName;
    public final Object adapter;
    public final Object listener;

    public WrappedAdapter(Object adapter, Object listener, String adapterName) {
        this.adapterName = adapterName;
        this.adapter = adapter;
        this.listener = listener;
    }
}
