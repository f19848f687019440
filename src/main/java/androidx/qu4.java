package androidx;

/**
 * An adapter with its listener and the name it was found under.
 */
public final class qu4 {
    public final String a;
    public final Object b;
    public final Object c;

    public qu4(Object adapter, Object listener, String adapterName) {
        this.a = adapterName;
        this.b = adapter;
        this.c = listener;
    }
}
