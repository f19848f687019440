package androidx;

/** The track groups of a MediaPeriod period. */
public final class TrackGroupArray {
}
