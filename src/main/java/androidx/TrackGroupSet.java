/*
 * Keeps the groups in the array it is given, without copying; length is its size, and get throws
 * for any index past it.
 */
package androidx;

/** The track groups offered to one renderer. */
public final class TrackGroupSet {
    public final int length;
    private final TrackGroupEntry[] groups;

    public TrackGroupSet(TrackGroupEntry... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackGroupEntry get(int index) {
        return groups[index];
    }
}
