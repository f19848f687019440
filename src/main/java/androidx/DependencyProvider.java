package androidx;

/**
 * A provider of a dependency.
 */
public interface DependencyProvider {
}
