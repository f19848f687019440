package androidx;

/**
 * A type with a single instance.
 */
public interface SingletonMarker {
}
