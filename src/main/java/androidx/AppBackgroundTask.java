/*
 * Deferred check that moves the monitored app into the background state. It runs under the
 * monitor's lock. Only when the monitor is foreground and a background switch is pending does it
 * clear the foreground flag and pass false to each listener.
 */
package androidx;

final class AppBackgroundTask implements Runnable {
    final AppStateMonitor owner;

    AppBackgroundTask(AppStateMonitor appStateMonitor) {
        this.owner = appStateMonitor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (AppStateMonitor.getLock(this.owner)) {
            if (!AppStateMonitor.isForeground(this.owner) || !AppStateMonitor.isBackgroundPending(this.owner)) {
                AdLogger.logInfo("App is still foreground");
            } else {
                AppStateMonitor.setForeground(this.owner, false);
                AdLogger.logInfo("App went background");
                for (BackgroundListener backgroundListener : AppStateMonitor.getListeners(this.owner)) {
                    try {
                        // Each listener's exception is caught and logged, so one failing listener
                        // doesn't stop the rest from being told.
                        backgroundListener.onForegroundChanged(false);
                    } catch (Exception e) {
                        AdLogger.logError("", e);
                    }
                }
            }
        }
    }
}
