/*
 * Produces the encoded signal strings for clicks, queries and views from the signal names a
 * program lists. Each collect method takes a map of values from the ViewReporter, adds its own
 * values, and passes it to encode. encode keeps only the program's names, in program order.
 * recordTouch and encode share the touch state under the instance lock, so an encoding sees a
 * complete touch, never half of one.
 */
package androidx;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Gathers the signals a program names, in its order, as "name=value" pairs joined by "&" and
 * encoded in URL-safe Base64. Signals without a value are left out. Besides the view reporter's
 * values it knows the request id (rid), the click string (cs) and the touches it recorded: count
 * (tc) and the last one's position (tx, ty).
 */
public final class SignalCollector {
    /** A touch older than the last recorded one. */
    static final int TOUCH_OUT_OF_ORDER = 1002;
    /**
     * Names that this class fills in itself. knows combines them with the ViewReporter's names to
     * decide whether a program can be accepted.
     */
    private static final Set<String> OWN = new HashSet<>(Arrays.asList("rid", "cs", "tc", "tx", "ty"));
    private final String[] names;
    private final ViewReporter viewReporter;
    private int touchCount;
    private float touchX;
    private float touchY;
    /**
     * Starts at the smallest long, so the first touch is never rejected as out of order.
     */
    private long lastTouchTime = Long.MIN_VALUE;

    SignalCollector(String[] names, ViewReporter viewReporter) {
        this.names = names;
        this.viewReporter = viewReporter;
    }

    static boolean knows(String name) {
        return OWN.contains(name) || ViewReporter.NAMES.contains(name);
    }

    public String collectClickSignals(Context context, String requestId, String clickString, View view, Activity activity) {
        Map<String, String> values = viewReporter.values(context, view, activity);
        // The click string is added only for clicks, so a cs entry in a program stays empty for
        // queries and views and is left out of their output.
        values.put("cs", clickString);
        return encode(values, requestId);
    }

    public String collectQuerySignals(Context context, String requestId) {
        // Query signals have no view or activity, so the reporter gets null for both.
        return encode(viewReporter.values(context, null, null), requestId);
    }

    public String collectViewSignals(Context context, String requestId, View view, Activity activity) {
        return encode(viewReporter.values(context, view, activity), requestId);
    }

    public synchronized void recordTouch(String requestId, MotionEvent event) throws SignalException {
        // A touch at the same time as the last one is accepted. Only a strictly earlier time
        // raises TOUCH_OUT_OF_ORDER, and it leaves the count and position unchanged.
        if (event.getEventTime() < lastTouchTime) {
            throw new SignalException(TOUCH_OUT_OF_ORDER, "touch at " + event.getEventTime() + " after " + lastTouchTime);
        }
        lastTouchTime = event.getEventTime();
        touchCount++;
        touchX = event.getX();
        touchY = event.getY();
    }

    private synchronized String encode(Map<String, String> values, String requestId) {
        // encode writes into the reporter's map, so that map must be mutable. These puts override
        // any reporter value under the same name.
        values.put("rid", requestId);
        // tc is always present, even when it is 0. tx and ty are added only after at least one
        // touch.
        values.put("tc", String.valueOf(touchCount));
        if (touchCount > 0) {
            values.put("tx", String.valueOf(touchX));
            values.put("ty", String.valueOf(touchY));
        }
        StringBuilder out = new StringBuilder();
        for (String name : names) {
            String value = values.get(name);
            if (value != null) {
                // For example, names rid,tc,tx with request id a b and no touches give
                // rid=a%20b&tc=0. tx has no value and is left out, and the result is then
                // Base64-encoded without padding.
                out.append(out.length() == 0 ? "" : "&").append(name).append('=').append(Uri.encode(value));
            }
        }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(out.toString().getBytes(StandardCharsets.UTF_8));
    }
}
