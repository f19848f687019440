package androidx;

/** Seek parameters that MediaPeriod.getAdjustedSeekPositionUs is given. */
public final class SeekParameters {
}
