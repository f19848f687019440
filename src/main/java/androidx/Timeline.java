package androidx;

/** A timeline: windows made of periods, each reachable by index. */
public abstract class Timeline {

    /** Index of the period with this uid, or -1. */
    public abstract int getIndexOfPeriod(Object uid);

    /** Number of periods. */
    public abstract int getPeriodCount();

    /** Number of windows. */
    public abstract int getWindowCount();

    /** Fills period with the period at index and returns it. */
    public abstract TimelinePeriod getPeriod(int index, TimelinePeriod period, boolean setIds);

    /** Fills window with the window at index and returns it. */
    public abstract TimelineWindow getWindow(int index, TimelineWindow window, long defaultPositionProjectionUs);

    /** Uid of the period at index. */
    public abstract Object getUidOfPeriod(int index);
}
