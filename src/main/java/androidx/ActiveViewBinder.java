package androidx;

import java.util.concurrent.Executor;

public final class ActiveViewBinder {
    private final ActiveViewTracker activeViewHandler;
    private final Executor executor;
    private final AdEventEmitter eventListener;

    ActiveViewBinder(Executor executor, ActiveViewTracker activeViewHandler, AdEventEmitter eventListener) {
        this.executor = executor;
        this.eventListener = eventListener;
        this.activeViewHandler = activeViewHandler;
    }

    /**
     * A null web view does nothing. All three listeners run on the given executor. The tracker
     * gets the web view before the start and stop gmsg handlers are registered.
     */
    public final void bindToAdView(AdWebView adWebView) {
        if (adWebView != null) {
            this.eventListener.setAdView(adWebView.getAdView());
            this.eventListener.addListener(new WebViewEventListener(adWebView), this.executor);
            this.eventListener.addListener(new WebViewStateListener(adWebView), this.executor);
            this.eventListener.addListener(this.activeViewHandler, this.executor);
            this.activeViewHandler.setWebView(adWebView);
            adWebView.addGmsgHandler("/trackActiveViewUnit", (view, params) -> this.activeViewHandler.startTracking());
            adWebView.addGmsgHandler("/untrackActiveViewUnit", (view, params) -> this.activeViewHandler.stopTracking());
        }
    }
}
