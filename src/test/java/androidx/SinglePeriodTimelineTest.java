package androidx;

import static org.junit.Assert.*;

import org.junit.Test;

public class SinglePeriodTimelineTest {

    @Test
    public void holdsOneWindowAndOnePeriod() {
        SinglePeriodTimeline timeline = new SinglePeriodTimeline(0, 0, 0, 5_000_000L, 4_000_000L, 0, 0, true, false, false, null, null, null);
        Object uid = timeline.f(0);
        assertEquals(0, timeline.a(uid));
        assertEquals(-1, timeline.a(new Object()));
        assertEquals(-1, timeline.a(null));

        uc3 period = timeline.d(0, new uc3(), true);
        assertSame(uid, period.uid);
        assertEquals(5_000_000L, period.durationUs);
        assertNull(timeline.d(0, new uc3(), false).uid);

        ye3 window = timeline.e(0, new ye3(), 0);
        assertEquals(4_000_000L, window.durationUs);
        assertTrue(window.isSeekable);
        assertFalse(window.isDynamic);

        assertThrows(IndexOutOfBoundsException.class, () -> timeline.f(1));
    }
}
