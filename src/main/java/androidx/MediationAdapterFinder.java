/*
 * Callers look up an adapter by name and must handle a null result.
 */
package androidx;

/**
 * Finds an adapter by name; null when it has none.
 */
public interface MediationAdapterFinder {
    MediationAdapter findAdapter(String adapterName) throws MediationAdapterException;
}
