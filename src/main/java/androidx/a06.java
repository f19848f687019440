package androidx;

import java.util.Arrays;

/** A builder keeping its elements in a growing array: the first {@code b} slots of {@code a}. */
public abstract class a06 extends b06 {
    Object[] a;
    int b;
    /** Set once a built collection shares {@code a}; the next add then copies the array first. */
    boolean c;

    a06(int capacity) {
        a = new Object[capacity];
    }

    /** Appends without any check for duplicates. */
    final void c(Object element) {
        if (c || b == a.length) {
            a = Arrays.copyOf(a, Math.max(a.length, b + 1) * 2);
            c = false;
        }
        a[b++] = element;
    }

    /** Adds every element in turn through {@link #a}. */
    void d(Iterable elements) {
        for (Object element : elements) {
            a(element);
        }
    }
}
