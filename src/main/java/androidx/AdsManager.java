/*
 * Static facade for the ad system. initialize runs the init step of AdsRegistry, AdsController and
 * BitmapOptionsStore, and the other methods forward to those classes, mostly through their
 * getInstance accessors.
 */
package androidx;

import android.content.Context;
import android.graphics.BitmapFactory;

public class AdsManager {

    public static void initialize(Context context) {
        // The application context is handed on, not the context the caller passed.
        AdsRegistry.init(context.getApplicationContext());
        AdsController.init();
        BitmapOptionsStore.init();
    }

    public static void enable() {
        AdsController.getInstance().setEnabled(true);
    }

    public static void disable() {
        AdsController.getInstance().setEnabled(false);
    }

    public static void preload(Object object) {
        AdsController.getInstance().preload(object, false);
    }

    public static AdKeys.Key createKey(String name) {
        return new AdKeys.Key<>(name);
    }

    public static void registerListener(AdsEvents.Listener listener) {
        AdsRegistry.addListener(listener);
    }

    /**
     * Null options are ignored and nothing is applied.
     */
    public static void applyBitmapOptions(BitmapFactory.Options opts) {
        if (opts != null) {
            BitmapOptionsStore.getInstance().apply(opts);
        }
    }
}
