package androidx;

/** Collects elements for an immutable collection. */
public abstract class ImmutableCollectionBuilder {
    /** Adds one element and returns this builder. */
    public abstract ImmutableCollectionBuilder add(Object element);
}
