/*
 * Ordering that swaps the arguments of another; reverse returns that other ordering itself, so
 * reversing twice gives back the original object.
 */
package androidx;

import java.io.Serializable;

/** The reverse of another ordering. */
final class ReverseOrdering extends Ordering implements Serializable {
    /** The reverse of the natural ordering. */
    static final ReverseOrdering REVERSE_NATURAL = new ReverseOrdering(NaturalOrdering.INSTANCE);

    private final Ordering forward;

    private ReverseOrdering(Ordering forward) {
        this.forward = forward;
    }

    @Override
    public int compare(Object a, Object b) {
        // Example: if forward ranks 1 before 2, compare(1, 2) becomes forward.compare(2, 1) and is
        // positive.
        return forward.compare(b, a);
    }

    @Override
    public Ordering reverse() {
        return forward;
    }

    @Override
    public String toString() {
        return forward + ".reverse()";
    }
}
