package androidx;

/** The callback that MediaPeriod.prepare is given. */
public interface MediaPeriodCallback {
}
