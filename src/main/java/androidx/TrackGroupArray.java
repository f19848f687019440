package androidx;

/** The track groups of a MediaPeriod. */
public final class TrackGroupArray {
}
