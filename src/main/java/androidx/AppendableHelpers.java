/*
 * Writes one element to an Appendable, choosing the form by checking, in order, a given transform,
 * then null or text, then a character, then any other object's toString.
 */
package androidx;

import java.io.IOException;

/** Appends values as text. */
public final class AppendableHelpers {
    private AppendableHelpers() {
    }

    /**
     * Appends the element: through {@code transform} when given, else a char sequence or char as
     * is, else its string form.
     */
    public static void appendElement(Appendable appendable, Object element, Appender transform) throws IOException {
        if (transform != null) {
            appendable.append(transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            appendable.append((CharSequence) element);
        } else if (element instanceof Character) {
            // Unboxed to char, so the append(char) overload runs rather than a string form.
            appendable.append((Character) element);
        } else {
            appendable.append(element.toString());
        }
    }
}
