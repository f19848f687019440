/*
 * Stores the base context in a static field; it stays null until attach runs, and a later attach
 * replaces it.
 */
package androidx;

import android.app.Application;
import android.content.Context;

/**
 * Runs when the application gets its base context, before onCreate and before any provider.
 * It keeps that context for code that runs before MyApplication.appContext is set.
 */
public class BaseContextHook {
    static Context baseContext;

    public static void attach(Application application) {
        baseContext = application.getBaseContext();
    }
}
