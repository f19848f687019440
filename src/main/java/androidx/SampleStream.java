package androidx;

/** A stream that MediaPeriod.selectTracks fills in for a selection. */
public interface SampleStream {
}
