/*
 * Caches the battery level. update() queues a read of the sticky battery broadcast on the executor
 * and stores the level as a percentage. addTo later copies the last stored value into a value map.
 * Until a reading succeeds, addTo adds nothing.
 */
package androidx;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.Map;
import java.util.concurrent.Executor;

/** Keeps the battery level (bat, percent) as of the last update, read on the executor. */
final class DeviceInfoMonitor {
    private final Context context;
    private final Executor executor;
    /**
     * -1 means no reading yet. The field is volatile so that the executor thread's write is seen
     * by the thread calling addTo.
     */
    private volatile int batteryPercent = -1;

    private DeviceInfoMonitor(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }

    static DeviceInfoMonitor create(Context context, Executor executor) {
        return new DeviceInfoMonitor(context, executor);
    }

    void update() {
        executor.execute(() -> {
            // Registering a null receiver only returns the last sticky ACTION_BATTERY_CHANGED
            // intent, so there is nothing to unregister.
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (battery != null) {
                int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                if (level >= 0 && scale > 0) {
                    // Integer math: level 45 of scale 60 gives 4500 / 60 = 75. An invalid level or
                    // scale keeps the previous value.
                    batteryPercent = level * 100 / scale;
                }
            }
        });
    }

    void addTo(Map<String, String> values) {
        if (batteryPercent >= 0) {
            values.put("bat", String.valueOf(batteryPercent));
        }
    }
}
