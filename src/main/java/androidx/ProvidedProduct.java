/*
 * Immutable holder of the value a provider produced, built by ProvidedProductFactory.
 */
package androidx;

/**
 * A product made from the value of its provider.
 */
public final class ProvidedProduct {
    public final Object value;

    public ProvidedProduct(Object value) {
        this.value = value;
    }
}
