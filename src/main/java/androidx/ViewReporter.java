/*
 * Builds one flat string map per request: it starts from a fresh measurement of the given view or
 * from the cached report, then config, the clock, the context and each optional source write keys
 * on top, so a later writer wins on a shared key. attachView refreshes the cache through the task
 * runner, and the volatile field lets values see that result from another thread.
 */
package androidx;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Puts together the values that signals are made of: the config (id, re), the time (ts), the
 * package (pkg), the activity (act), the screen, the context and device sources that are on, the
 * request counts, and the view asked about or else the last report of the attached view.
 */
public final class ViewReporter {
    static final Set<String> NAMES = new HashSet<>(Arrays.asList("id", "re", "ts", "pkg", "act", "sw", "sh", "dn",
            "loc", "tz", "bat", "cc", "qc", "vc", "vx", "vy", "vw", "vh", "vis"));
    private final SignalConfig config;
    private final SignalTaskRunner taskRunner;
    private final ViewInfoCollector viewInfo;
    private final ContextInfo contextInfo;
    private final ContextSignalSource contextSignals;
    private final DeviceInfoMonitor deviceInfo;
    private final ExtraSignalCache extraCache;
    /**
     * Starts as an immutable empty map, so values called before any attachView report has no view
     * keys; each report replaces the map whole.
     */
    private volatile Map<String, String> viewReport = Collections.emptyMap();

    ViewReporter(SignalConfig config, SignalTaskRunner taskRunner, ViewInfoCollector viewInfo, ContextInfo contextInfo,
            ContextSignalSource contextSignals, DeviceInfoMonitor deviceInfo, ExtraSignalCache extraCache) {
        this.config = config;
        this.taskRunner = taskRunner;
        this.viewInfo = viewInfo;
        this.contextInfo = contextInfo;
        this.contextSignals = contextSignals;
        this.deviceInfo = deviceInfo;
        this.extraCache = extraCache;
    }

    /** Takes a report of the view through the task runner; it stands for views not given later. */
    public void attachView(View view) {
        taskRunner.run(() -> viewReport = viewInfo.collect(view));
    }

    Map<String, String> values(Context context, View view, Activity activity) {
        // Copied so the puts below never touch the cached report, which would throw while it is
        // still the immutable empty map.
        Map<String, String> values = new HashMap<>(view != null ? viewInfo.collect(view) : viewReport);
        values.put("id", config.getIdentifier());
        values.put("re", config.isRemoteEnabled() ? "1" : "0");
        values.put("ts", String.valueOf(System.currentTimeMillis()));
        values.put("pkg", context.getPackageName());
        // Without an activity the act key is left out, not set empty.
        if (activity != null) {
            values.put("act", activity.getClass().getName());
        }
        contextInfo.addTo(values);
        // These three sources may be null at construction; a null one adds nothing.
        if (contextSignals != null) {
            contextSignals.addTo(values);
        }
        if (deviceInfo != null) {
            deviceInfo.addTo(values);
        }
        if (extraCache != null) {
            extraCache.addTo(values);
        }
        return values;
    }
}
