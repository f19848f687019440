/*
 * Wraps one decoded value; it is set at construction and get returns it unchanged.
 */
package androidx;

/** A decoded resource. */
public final class DecodedResource<T> {
    private final T value;

    public DecodedResource(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
