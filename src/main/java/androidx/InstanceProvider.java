/*
 * Returns the object it was built with from every get, including null.
 */
package androidx;

/**
 * Provides one given instance.
 */
public final class InstanceProvider implements DependencyProvider {
    private final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    public final Object get() {
        return this.instance;
    }
}
