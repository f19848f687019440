/*
 * Adapts a DependencyProvider into a ValueProvider whose values are ProvidedProduct holders; the
 * provider is stored at construction and only read inside get.
 */
package androidx;

public final class ProvidedProductFactory implements ValueProvider {
    private final DependencyProvider provider;

    @Override
    public final Object get() {
        // Builds a new ProvidedProduct on every call and caches nothing. The provider must be an InstanceProvider.
        return new ProvidedProduct(((InstanceProvider) this.provider).get());
    }

    public ProvidedProductFactory(DependencyProvider provider) {
        this.provider = provider;
    }
}
