/*
 * Only resume and pause are acted on; the other lifecycle callbacks are empty. A resume clears the
 * pending flag and, on a change to foreground, tells every listener; a pause raises the flag and
 * posts an AppBackgroundTask holding this monitor. foreground and backgroundPending are guarded by
 * lock, and the static accessors at the end expose the lock, flags and listeners to other classes
 * of the package.
 */
package androidx;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows whether the app is in the foreground from the resumes and pauses of its activities. A
 * pause counts as going background only when no resume follows within BACKGROUND_DELAY_MS, so
 * moving between activities does not.
 */
final class AppStateMonitor implements Application.ActivityLifecycleCallbacks {
    /**
     * A resume within 2000 ms of a pause clears the flag before the task posted at that pause
     * runs.
     */
    static final long BACKGROUND_DELAY_MS = 2000;

    private final Object lock = new Object();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write lets listeners be added while a notification loops over the list.
     */
    private final List<BackgroundListener> listeners = new CopyOnWriteArrayList<>();
    private boolean foreground;
    private boolean backgroundPending;

    void addListener(BackgroundListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (lock) {
            // Cleared even when already foreground, so any resume after a pause withdraws it.
            backgroundPending = false;
            if (foreground) {
                // Already foreground: moving between activities sends no second notice.
                return;
            }
            foreground = true;
            AdLogger.logInfo("App went foreground");
            for (BackgroundListener listener : listeners) {
                // One failing listener is logged and the rest still hear the change.
                try {
                    listener.onForegroundChanged(true);
                } catch (Exception e) {
                    AdLogger.logError("", e);
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        synchronized (lock) {
            backgroundPending = true;
        }
        // Posted outside the lock; each pause posts its own task, so two quick pauses leave two
        // tasks queued.
        handler.postDelayed(new AppBackgroundTask(this), BACKGROUND_DELAY_MS);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    static Object getLock(AppStateMonitor monitor) {
        return monitor.lock;
    }

    static boolean isForeground(AppStateMonitor monitor) {
        return monitor.foreground;
    }

    static boolean isBackgroundPending(AppStateMonitor monitor) {
        return monitor.backgroundPending;
    }

    static void setForeground(AppStateMonitor monitor, boolean foreground) {
        monitor.foreground = foreground;
    }

    static List<BackgroundListener> getListeners(AppStateMonitor monitor) {
        return monitor.listeners;
    }
}
