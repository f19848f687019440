package androidx;

import android.net.Uri;

/**
 * Timeline holding exactly one window and one period, so every index argument below must be 0.
 */
public final class SinglePeriodTimeline extends ag3 {
    private static final zi2 i;
    // uid of the single period
    private static final Object h;
    private final long c;
    private final boolean e;
    private final zi2 f;
    private final u82 g;
    private final long d;

    static {
        h = new Object();
        ix1 builder = new ix1();
        builder.a("SinglePeriodTimeline");
        builder.b(Uri.EMPTY);
        i = builder.c();
    }

    public SinglePeriodTimeline(long timeMs, long windowTimeMs, long realtimeOffsetMs, long durationUs, long windowDurationUs, long positionUs, long startPositionUs, boolean isSeekable, boolean isDynamic, boolean suppressProjection, Object manifest, zi2 mediaItem, u82 configuration) {
        this.c = durationUs;
        this.d = windowDurationUs;
        this.e = isSeekable;
        this.f = mediaItem;
        this.g = configuration;
    }

    @Override
    public final int a(Object obj) {
        // Only the shared uid object h resolves to period 0; any other object, including null,
        // gives -1.
        return h.equals(obj) ? 0 : -1;
    }

    @Override
    public final int b() {
        return 1;
    }

    @Override
    public final uc3 d(int i, uc3 period, boolean setIds) {
        lx3.a(i, 0, 1);
        // The period uid is h only when setIds is true; otherwise it is null. The period duration
        // comes from c.
        period.k((Object) null, setIds ? h : null, 0, this.c, 0, wt3.d, false);
        return period;
    }

    @Override
    public final int c() {
        return 1;
    }

    @Override
    public final ye3 e(int i, ye3 window, long positionUs) {
        lx3.a(i, 0, 1);
        zi2 item = this.f;
        // Window duration comes from d and seekability from e; the window is always reported as
        // non-dynamic.
        window.a(ye3.o, item, (Object) null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, this.e, false, this.g, 0, this.d, 0, 0, 0);
        return window;
    }

    @Override
    public final Object f(int i) {
        lx3.a(i, 0, 1);
        return h;
    }
}
