/*
 * Keeps the formats in the array it is given, without copying; length is fixed at construction,
 * and getFormat throws for an index out of range.
 */
package androidx;

/** Tracks of one content in several formats. */
public final class TrackGroupEntry {
    public final int length;
    private final FormatSupport[] formats;

    public TrackGroupEntry(FormatSupport... formats) {
        this.formats = formats;
        this.length = formats.length;
    }

    public FormatSupport getFormat(int index) {
        return formats[index];
    }
}
