/*
 * Untyped two-argument function; its arguments and result are plain Objects.
 */
package androidx;

/** A function of two arguments. */
public interface SuspendBlock {
    Object invoke(Object first, Object second);
}
