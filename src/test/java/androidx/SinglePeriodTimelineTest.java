/*
 * Checks that SinglePeriodTimeline holds one period and one window, and that their durations, uid
 * and flags come from the constructor arguments.
 */
package androidx;

import static org.junit.Assert.*;

import org.junit.Test;

public class SinglePeriodTimelineTest {

    @Test
    public void holdsOneWindowAndOnePeriod() {
        // Of the constructor arguments, 5_000_000 becomes the period's duration in microseconds,
        // 4_000_000 the window's, and the first true flag makes the window seekable.
        SinglePeriodTimeline timeline = new SinglePeriodTimeline(0, 0, 0, 5_000_000L, 4_000_000L, 0, 0, true, false, false, null, null, null);
        Object uid = timeline.getUidOfPeriod(0);
        assertEquals(0, timeline.getIndexOfPeriod(uid));
        // Only the timeline's own uid maps to index 0; any other object, or null, gives -1.
        assertEquals(-1, timeline.getIndexOfPeriod(new Object()));
        assertEquals(-1, timeline.getIndexOfPeriod(null));

        TimelinePeriod period = timeline.getPeriod(0, new TimelinePeriod(), true);
        assertSame(uid, period.uid);
        assertEquals(5_000_000L, period.durationUs);
        // With the last argument false, the period is filled without a uid.
        assertNull(timeline.getPeriod(0, new TimelinePeriod(), false).uid);

        TimelineWindow window = timeline.getWindow(0, new TimelineWindow(), 0);
        assertEquals(4_000_000L, window.durationUs);
        assertTrue(window.isSeekable);
        assertFalse(window.isDynamic);

        // Index 1 is past the single period and throws.
        assertThrows(IndexOutOfBoundsException.class, () -> timeline.getUidOfPeriod(1));
    }
}
