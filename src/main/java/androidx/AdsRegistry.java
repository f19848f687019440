/*
 * Static state shared by the ads layer: init stores the context, and report calls each listener in
 * the order added, on the caller's thread.
 */
package androidx;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the context the ads layer runs with and the registered listeners, and reports events to
 * them.
 */
public class AdsRegistry {
    static Context context;
    static final List<AdsEvents.Listener> listeners = new ArrayList<>();

    public static void init(Context context) {
        AdsRegistry.context = context;
    }

    public static void addListener(AdsEvents.Listener listener) {
        // A listener added twice receives every event twice.
        listeners.add(listener);
    }

    static void report(String event) {
        for (AdsEvents.Listener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
