/*
 * Iterates a SmallArrayMap by position from 0 up to the owner's current size, leaving subclasses
 * to turn each index into an element. The size is reread on every hasNext, and remove is left to
 * Iterator's default, which throws.
 */
package androidx;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the entries of a {@link SmallArrayMap} by index, giving what {@link #elementAt} makes of each. */
abstract class SmallArrayMapIterator implements Iterator<Object> {
    private final SmallArrayMap owner;
    private int index;

    /** The second argument is unused; callers pass null. */
    SmallArrayMapIterator(SmallArrayMap owner, Object unused) {
        this.owner = owner;
    }

    abstract Object elementAt(int index);

    @Override
    public boolean hasNext() {
        return index < owner.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return elementAt(index++);
    }
}
