/*
 * Maps an ad response to the WebViewAd given at construction, after checking that the response is
 * a non-null web view.
 */
package androidx;

public final class WebViewAdMapper implements ResponseMapper {
    public final WebViewAd webViewAd;

    public WebViewAdMapper(WebViewAd webViewAd) {
        this.webViewAd = webViewAd;
    }

    @Override // androidx.ResponseMapper
    public final WebViewAd transform(Object response) throws AdResponseException {
        // A response that is not an AdWebView throws ClassCastException, and a null one throws
        // AdResponseException with code 1; the response itself is never returned.
        AdWebView adWebView = (AdWebView) response;
        if (adWebView == null) {
            throw new AdResponseException(1, "Retrieve Web View from image ad response failed.");
        }
        return this.webViewAd;
    }
}
