package androidx;

/**
 * A value with no content of its own; subtypes carry one.
 */
public abstract class EmptyMarker {
}
