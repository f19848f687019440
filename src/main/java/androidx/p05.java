package androidx;

/**
 * Finds an adapter by name; null when it has none.
 */
public interface p05 {
    bz2 a(String adapterName) throws ij5;
}
