/*
 * Reads the view's screen position and size in pixels, divides each by the display density and
 * rounds to whole dp, and marks it visible only when the view reports itself shown and its bounds
 * overlap a screen rectangle built from ContextInfo's metrics.
 */
package androidx;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** A view's place on the screen in dp (vx, vy, vw, vh) and whether it shows on the screen (vis 1 or 0). */
final class ViewInfoCollector {
    private final Context context;
    private final ContextInfo contextInfo;

    ViewInfoCollector(Context context, ContextInfo contextInfo) {
        this.context = context;
        this.contextInfo = contextInfo;
    }

    Map<String, String> collect(View view) {
        float density = context.getResources().getDisplayMetrics().density;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect bounds = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        Rect screen = new Rect(0, 0, contextInfo.metrics().widthPixels, contextInfo.metrics().heightPixels);
        Map<String, String> values = new HashMap<>();
        // Float division then Math.round: at density 2.0, x = 301 px gives 150.5, which rounds to
        // 151.
        values.put("vx", String.valueOf(Math.round(location[0] / density)));
        values.put("vy", String.valueOf(Math.round(location[1] / density)));
        values.put("vw", String.valueOf(Math.round(view.getWidth() / density)));
        values.put("vh", String.valueOf(Math.round(view.getHeight() / density)));
        // Rect.intersects needs strict overlap, so a view whose left edge sits exactly at
        // widthPixels counts as off screen.
        values.put("vis", view.isShown() && Rect.intersects(bounds, screen) ? "1" : "0");
        return values;
    }
}
