package androidx;

import java.io.Serializable;
import java.util.Objects;

final class NaturalOrdering extends Ordering implements Serializable {
    /**
     * Shared singleton; the private constructor prevents other instances.
     */
    static final NaturalOrdering INSTANCE = new NaturalOrdering();

    private NaturalOrdering() {
    }

    /**
     * Both arguments are cast first, so a non-Comparable throws ClassCastException. After that, a
     * null argument throws NullPointerException.
     */
    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        Objects.requireNonNull(comparable);
        Objects.requireNonNull(comparable2);
        return comparable.compareTo(comparable2);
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
