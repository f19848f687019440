package androidx;

import java.util.Collections;
import java.util.Iterator;

/** An immutable set of exactly one element. */
final class e26 extends m06 {
    private final Object element;

    e26(Object element) {
        this.element = element;
    }

    @Override
    public boolean contains(Object o) {
        return element.equals(o);
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.singleton(element).iterator();
    }

    @Override
    public int size() {
        return 1;
    }
}
