package androidx;

/** Argument checks. */
public final class lx3 {

    private lx3() {
    }

    /** Returns index when start <= index < limit, otherwise throws IndexOutOfBoundsException. */
    public static int a(int index, int start, int limit) {
        if (index < start || index >= limit) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }
}
