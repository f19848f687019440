/*
 * Keeps added elements in a growable array, copying it on write after a built collection has
 * shared it.
 */
package androidx;

import java.util.Arrays;

/** A builder keeping its elements in a growing array: the first {@code size} slots of {@code contents}. */
public abstract class ArrayBasedBuilder extends ImmutableCollectionBuilder {
    Object[] contents;
    int size;
    /** Set once a built collection shares {@code contents}; the next add then copies the array first. */
    boolean forceCopy;

    ArrayBasedBuilder(int capacity) {
        contents = new Object[capacity];
    }

    /** Appends without any check for duplicates. */
    final void addUnchecked(Object element) {
        if (forceCopy || size == contents.length) {
            // Doubling from at least size + 1 also copes with zero capacity: length 0 grows to 2,
            // and a full array of length 4 grows to 10.
            contents = Arrays.copyOf(contents, Math.max(contents.length, size + 1) * 2);
            forceCopy = false;
        }
        contents[size++] = element;
    }

    /** Adds every element in turn through {@link #add}. */
    void addEach(Iterable elements) {
        for (Object element : elements) {
            add(element);
        }
    }
}
