package androidx;

/** Collects elements for an immutable collection. */
public abstract class b06 {
    /** Adds one element and returns this builder. */
    public abstract b06 a(Object element);
}
