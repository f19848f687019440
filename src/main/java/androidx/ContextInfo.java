/*
 * Reads the display metrics each time addTo runs, so the values follow the current configuration,
 * such as swapped width and height after rotation.
 */
package androidx;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.Map;

/** The screen of a context: width and height in pixels (sw, sh) and density (dn). */
final class ContextInfo {
    private final Context context;

    ContextInfo(Context context) {
        this.context = context;
    }

    DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    void addTo(Map<String, String> values) {
        DisplayMetrics metrics = metrics();
        values.put("sw", String.valueOf(metrics.widthPixels));
        values.put("sh", String.valueOf(metrics.heightPixels));
        // String.valueOf on the float density gives text such as "2.0"; existing map entries under
        // these keys are overwritten.
        values.put("dn", String.valueOf(metrics.density));
    }
}
