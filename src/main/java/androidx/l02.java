/*
 * Declares an empty final class that cannot be subclassed and holds no state.
 */
package androidx;

public final class l02 {}
