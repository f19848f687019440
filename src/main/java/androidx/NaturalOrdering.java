/*
 * Orders objects by their own compareTo through one shared instance; reverse returns a prebuilt
 * reversed ordering instead of building a new one.
 */
package androidx;

import java.io.Serializable;
import java.util.Objects;

final class NaturalOrdering extends Ordering implements Serializable {
    static final NaturalOrdering INSTANCE = new NaturalOrdering();

    private NaturalOrdering() {
    }

    @Override
    public final int compare(Object left, Object right) {
        Comparable leftComparable = (Comparable) left;
        Comparable rightComparable = (Comparable) right;
        // A null on either side throws NullPointerException here, so nulls are rejected rather
        // than sorted first or last.
        Objects.requireNonNull(leftComparable);
        Objects.requireNonNull(rightComparable);
        return leftComparable.compareTo(rightComparable);
    }

    @Override
    public final String toString() {
        return "Ordering.natural()";
    }

    @Override
    public final Ordering reverse() {
        return ReverseOrdering.REVERSE_NATURAL;
    }
}
