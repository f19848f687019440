/*
 * Keeps one process-wide controller in a static field: getInstance returns null until init runs,
 * and a later init replaces it, dropping its flag and preload list. Changes go out as events
 * through AdsRegistry.
 */
package androidx;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether ads may run, and what was asked to be preloaded for the next screen. init() starts a
 * fresh controller: enabled, nothing preloaded.
 */
public class AdsController {
    private static AdsController instance;

    private boolean enabled = true;
    final List<Object> preloaded = new ArrayList<>();

    public static void init() {
        instance = new AdsController();
    }

    public static AdsController getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Reported on every call, even when the value does not change.
        AdsRegistry.report(enabled ? "ads enabled" : "ads disabled");
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Keeps the target once; force adds it again even when it is already kept. */
    public void preload(Object target, boolean force) {
        // contains uses equals, so preload(STORY_DETAILS, false) twice keeps one entry and reports
        // once; with force the second call makes two entries.
        if (force || !preloaded.contains(target)) {
            preloaded.add(target);
            AdsRegistry.report("preload " + target);
        }
    }
}
