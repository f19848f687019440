package androidx;

/** A timeline: windows made of periods, each reachable by index. */
public abstract class ag3 {

    /** Index of the period with this uid, or -1. */
    public abstract int a(Object uid);

    /** Number of periods. */
    public abstract int b();

    /** Number of windows. */
    public abstract int c();

    /** Fills period with the period at index and returns it. */
    public abstract uc3 d(int index, uc3 period, boolean setIds);

    /** Fills window with the window at index and returns it. */
    public abstract ye3 e(int index, ye3 window, long defaultPositionProjectionUs);

    /** Uid of the period at index. */
    public abstract Object f(int index);
}
