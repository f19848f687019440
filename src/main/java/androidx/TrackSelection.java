package androidx;

/** A track selection that MediaPeriod.selectTracks is given. */
public interface TrackSelection {
}
