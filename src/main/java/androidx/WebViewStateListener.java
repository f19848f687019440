/*
 * Each event maps straight to one call with no memory of the last state, so two hidden events call
 * onPause twice.
 */
package androidx;

/** Resumes the web view when the ad is shown and pauses it when hidden. */
final class WebViewStateListener implements AdEventEmitter.Listener {
    private final AdWebView webView;

    WebViewStateListener(AdWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            webView.onResume();
        } else {
            webView.onPause();
        }
    }
}
