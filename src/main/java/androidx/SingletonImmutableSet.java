/*
 * An immutable set of one element, answering contains, iteration and size from a single field.
 */
package androidx;

import java.util.Collections;
import java.util.Iterator;

/** An immutable set of exactly one element. */
final class SingletonImmutableSet extends ImmutableSet {
    private final Object element;

    SingletonImmutableSet(Object element) {
        this.element = element;
    }

    @Override
    public boolean contains(Object o) {
        // Uses the stored element's equals, so contains follows that element's notion of equality.
        return element.equals(o);
    }

    @Override
    public Iterator<Object> iterator() {
        // Each call makes a new one-element iterator over the stored element.
        return Collections.singleton(element).iterator();
    }

    @Override
    public int size() {
        return 1;
    }
}
