package androidx;

/** Identifies an item in a cache by its equals and hashCode. */
public interface CacheKey {
}
