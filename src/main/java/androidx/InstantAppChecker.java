/*
 * Reports whether the app runs as an instant app, caching the answer for one application context.
 */
package androidx;

import android.content.Context;

public class InstantAppChecker {
    private static Context cachedContext;
    private static Boolean cachedInstantApp;

    public static synchronized boolean checkInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The cached answer is reused only for the same application context object; any other
        // context clears it and recomputes.
        if (cachedContext != null && cachedInstantApp != null && cachedContext == applicationContext) {
            return cachedInstantApp.booleanValue();
        }
        cachedInstantApp = null;
        // From Oreo on, the package manager answers. Before Oreo, the answer depends on whether
        // the instant apps runtime class can be loaded.
        if (ApiLevels.isAtLeastOreo()) {
            cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = true;
            } catch (ClassNotFoundException e) {
                cachedInstantApp = false;
            }
        }
        cachedContext = applicationContext;
        return cachedInstantApp.booleanValue();
    }
}
