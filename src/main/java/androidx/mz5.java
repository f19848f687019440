package androidx;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the entries of a {@link qz5} by index, giving what {@link #a} makes of each. */
abstract class mz5 implements Iterator<Object> {
    private final qz5 owner;
    private int index;

    /** The second argument is unused; callers pass null. */
    mz5(qz5 owner, Object unused) {
        this.owner = owner;
    }

    abstract Object a(int index);

    @Override
    public boolean hasNext() {
        return index < owner.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return a(index++);
    }
}
