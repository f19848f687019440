package androidx;

/** A period of a timeline, filled in place by the timeline. */
public final class uc3 {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    public wt3 adPlaybackState;
    public boolean isPlaceholder;

    public uc3 k(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, wt3 adPlaybackState, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.adPlaybackState = adPlaybackState;
        this.isPlaceholder = isPlaceholder;
        return this;
    }
}
