/*
 * Ad view component built from a config and an optional AdWebView; the one-argument constructor
 * passes null.
 */
package androidx;

public final class WebViewHolder extends AdViewComponent {
    public WebViewHolder(ComponentConfig config) {
        super(config, null);
    }

    public WebViewHolder(ComponentConfig config, AdWebView adWebView) {
        super(config, adWebView);
    }
}
