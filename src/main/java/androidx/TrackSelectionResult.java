/*
 * Immutable record pairing a group with one track index, a reason code and opaque data; nothing
 * checks track against group.length.
 */
package androidx;

/** One fixed track of a group. */
public final class TrackSelectionResult implements SelectedTrack {
    public final TrackGroupEntry group;
    public final int track;
    public final int reason;
    public final Object data;

    public TrackSelectionResult(TrackGroupEntry group, int track, int reason, Object data) {
        this.group = group;
        this.track = track;
        this.reason = reason;
        this.data = data;
    }
}
