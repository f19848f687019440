package androidx;

/**
 * A provider of a dependency.
 */
public interface ik6 {
}
