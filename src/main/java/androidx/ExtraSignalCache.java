/*
 * Three atomic counters are raised by the request hooks and read by addTo. addTo writes all three
 * keys on every call, zeros included.
 */
package androidx;

import android.content.Context;
import android.view.View;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Counts the click, query and view signal requests (cc, qc, vc); views are counted only when given. */
final class ExtraSignalCache {
    private final AtomicInteger clicks = new AtomicInteger();
    private final AtomicInteger queries = new AtomicInteger();
    private final AtomicInteger views = new AtomicInteger();

    void onClickRequested() {
        clicks.incrementAndGet();
    }

    void onQueryRequested() {
        queries.incrementAndGet();
    }

    /**
     * The context is not read, and a null view leaves the view count unchanged.
     */
    void onViewRequested(Context context, View view) {
        if (view != null) {
            views.incrementAndGet();
        }
    }

    /**
     * Each counter is read separately, so the three values need not come from the same moment.
     */
    void addTo(Map<String, String> values) {
        values.put("cc", String.valueOf(clicks.get()));
        values.put("qc", String.valueOf(queries.get()));
        values.put("vc", String.valueOf(views.get()));
    }
}
