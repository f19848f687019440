/*
 * Connects an ad web view to an event emitter and an active-view tracker. bindToAdView gives the
 * emitter the web view's ad view, registers two web-view listeners and the tracker on the emitter
 * with the shared executor, then adds two gmsg paths that start and stop tracking.
 */
package androidx;

import java.util.concurrent.Executor;

public final class ActiveViewBinder {
    private final ActiveViewTracker activeViewTracker;
    private final Executor executor;
    private final AdEventEmitter eventEmitter;

    ActiveViewBinder(Executor executor, ActiveViewTracker activeViewTracker, AdEventEmitter eventEmitter) {
        this.executor = executor;
        this.eventEmitter = eventEmitter;
        this.activeViewTracker = activeViewTracker;
    }

    public final void bindToAdView(AdWebView adWebView) {
        // A null web view leaves the emitter and the tracker untouched.
        if (adWebView != null) {
            this.eventEmitter.setAdView(adWebView.getAdView());
            this.eventEmitter.addListener(new WebViewEventListener(adWebView), this.executor);
            this.eventEmitter.addListener(new WebViewStateListener(adWebView), this.executor);
            this.eventEmitter.addListener(this.activeViewTracker, this.executor);
            // The tracker gets the web view before the gmsg handlers are added, so it already
            // holds it by the time either handler can run.
            this.activeViewTracker.setWebView(adWebView);
            adWebView.addGmsgHandler("/trackActiveViewUnit", (view, params) -> this.activeViewTracker.startTracking());
            adWebView.addGmsgHandler("/untrackActiveViewUnit", (view, params) -> this.activeViewTracker.stopTracking());
        }
    }
}
