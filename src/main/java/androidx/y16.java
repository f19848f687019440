package androidx;

import java.io.Serializable;

/** The reverse of another ordering. */
final class y16 extends p16 implements Serializable {
    /** The reverse of the natural ordering. */
    static final y16 b = new y16(NaturalOrdering.b);

    private final p16 forward;

    private y16(p16 forward) {
        this.forward = forward;
    }

    @Override
    public int compare(Object a, Object b) {
        return forward.compare(b, a);
    }

    @Override
    public p16 a() {
        return forward;
    }

    @Override
    public String toString() {
        return forward + ".reverse()";
    }
}
