/*
 * Holds a static bounds check for half-open ranges.
 */
package androidx;

/** Argument checks. */
public final class IndexChecks {

    private IndexChecks() {
    }

    /** Returns index when start <= index < limit, otherwise throws IndexOutOfBoundsException. */
    public static int checkIndex(int index, int start, int limit) {
        // The limit is exclusive, so checkIndex(5, 0, 5) throws and checkIndex(4, 0, 5) returns 4.
        if (index < start || index >= limit) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }
}
