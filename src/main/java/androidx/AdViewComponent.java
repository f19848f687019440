/*
 * Pairs a component config with a web view that may be null; each getLifecycle call gives a fresh
 * listener over that same view.
 */
package androidx;

/** An ad view built from its config, with the web view it shows when it has one. */
public class AdViewComponent {
    final ComponentConfig config;
    final AdWebView webView;

    AdViewComponent(ComponentConfig config, AdWebView webView) {
        this.config = config;
        this.webView = webView;
    }

    /** Lifecycle calls reach the web view; without one they do nothing. */
    public AdViewLifecycle getLifecycle() {
        return new AdViewLifecycleListener(webView);
    }
}
