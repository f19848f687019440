/*
 * Forwards each visibility callback to the page with a one-entry payload, the boolean autoboxed
 * under isVisible.
 */
package androidx;

import java.util.Collections;

/** Passes each visibility change to the page as an "onVisibilityChanged" event. */
final class WebViewEventListener implements AdEventEmitter.Listener {
    private final AdWebView webView;

    WebViewEventListener(AdWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // singletonMap is immutable, so receivers cannot change the payload.
        webView.dispatchEvent("onVisibilityChanged", Collections.singletonMap("isVisible", visible));
    }
}
