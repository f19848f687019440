package androidx;

import android.net.Uri;

/**
 * Timeline holding exactly one window and one period, so every index argument below must be 0.
 */
public final class SinglePeriodTimeline extends Timeline {
    private static final MediaItem MEDIA_ITEM;
    // uid of the single period
    private static final Object UID;
    private final long periodDurationUs;
    private final boolean isSeekable;
    private final MediaItem mediaItem;
    private final LiveConfiguration liveConfiguration;
    private final long windowDurationUs;

    static {
        UID = new Object();
        MediaItemBuilder builder = new MediaItemBuilder();
        builder.setMediaId("SinglePeriodTimeline");
        builder.setUri(Uri.EMPTY);
        MEDIA_ITEM = builder.build();
    }

    public SinglePeriodTimeline(long timeMs, long windowTimeMs, long realtimeOffsetMs, long durationUs, long windowDurationUs, long positionUs, long startPositionUs, boolean isSeekable, boolean isDynamic, boolean suppressProjection, Object manifest, MediaItem mediaItem, LiveConfiguration configuration) {
        this.periodDurationUs = durationUs;
        this.windowDurationUs = windowDurationUs;
        this.isSeekable = isSeekable;
        this.mediaItem = mediaItem;
        this.liveConfiguration = configuration;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Only the shared uid object UID resolves to period 0; any other object, including null,
        // gives -1.
        return UID.equals(uid) ? 0 : -1;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        IndexChecks.checkIndex(periodIndex, 0, 1);
        // The period uid is UID only when setIds is true; otherwise it is null. The period duration
        // comes from periodDurationUs.
        period.set(null, setIds ? UID : null, 0, this.periodDurationUs, 0, AdPlaybackState.NONE, false);
        return period;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long positionUs) {
        IndexChecks.checkIndex(windowIndex, 0, 1);
        // Window duration comes from windowDurationUs and seekability from isSeekable; the window is
        // always reported as non-dynamic.
        window.set(TimelineWindow.SINGLE_WINDOW_UID, this.mediaItem, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, this.isSeekable, false, this.liveConfiguration, 0, this.windowDurationUs, 0, 0, 0);
        return window;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        IndexChecks.checkIndex(periodIndex, 0, 1);
        return UID;
    }
}
