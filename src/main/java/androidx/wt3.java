package androidx;

/** Ad layout of a period. */
public final class wt3 {
    /** A period without ads. */
    public static final wt3 d = new wt3();

    private wt3() {
    }
}
