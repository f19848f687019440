/*
 * Tracks whether the ad view is shown by rechecking it on every global layout. On each change it
 * posts the new state to every listener through that listener's own executor. All methods
 * synchronize on the emitter, so the view, the state and the listener map change under one lock.
 */
package androidx;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Tells its listeners, each on its own executor, when the ad view becomes shown or hidden. */
final class AdEventEmitter {
    interface Listener {
        void onVisibilityChanged(boolean visible);
    }

    private final Map<Listener, Executor> listeners = new LinkedHashMap<>();
    private View adView;
    /**
     * Starts false, so the first recheck that finds the view shown reports true. A view that is
     * hidden from the start reports nothing.
     */
    private boolean visible;

    /** The view is checked again at each of its layouts. */
    synchronized void setAdView(View adView) {
        this.adView = adView;
        adView.getViewTreeObserver().addOnGlobalLayoutListener(this::checkVisibility);
    }

    synchronized void addListener(Listener listener, Executor executor) {
        // Adding a listener again replaces its executor but keeps its earlier place in
        // notification order.
        listeners.put(listener, executor);
    }

    /** A change of the view's shown state goes to every listener. */
    synchronized void checkVisibility() {
        boolean shown = adView != null && adView.isShown();
        if (shown == visible) {
            return;
        }
        visible = shown;
        for (Map.Entry<Listener, Executor> entry : listeners.entrySet()) {
            Listener listener = entry.getKey();
            // The lambda captures shown, so each listener gets the value for this change even if
            // its executor runs it after a later change.
            entry.getValue().execute(() -> listener.onVisibilityChanged(shown));
        }
    }
}
