/*
 * A single-method type, so a lambda can serve as the transform.
 */
package androidx;

/** Turns an element into the text to append for it. */
public interface Appender {
    CharSequence invoke(Object element);
}
