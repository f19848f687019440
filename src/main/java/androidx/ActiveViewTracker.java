/*
 * Forwards ad visibility changes to a web view as events, but only while tracking is on and a view
 * is set. Both fields are volatile, so updates made on one thread are seen by the thread that
 * delivers the change.
 */
package androidx;

import java.util.Collections;

/** While tracking, reports each visibility change to its web view as an "activeViewUpdate" event. */
final class ActiveViewTracker implements AdEventEmitter.Listener {
    private volatile AdWebView webView;
    private volatile boolean tracking;

    void setWebView(AdWebView webView) {
        this.webView = webView;
    }

    void startTracking() {
        tracking = true;
    }

    void stopTracking() {
        tracking = false;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Read once into a local, so the null check and the dispatch use the same view even if
        // setWebView runs between them.
        AdWebView view = webView;
        if (tracking && view != null) {
            view.dispatchEvent("activeViewUpdate", Collections.singletonMap("isVisible", visible));
        }
    }
}
