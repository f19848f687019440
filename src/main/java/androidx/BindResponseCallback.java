/*
 * When the future succeeds, binds the captured story response and its context to the resulting web
 * view.
 */
package androidx;

final class BindResponseCallback implements FutureResultCallback {
    final StoryResponse response;
    final ResponseContext context;

    BindResponseCallback(AdResponseLoader loader, StoryResponse response, ResponseContext context) {
        this.response = response;
        this.context = context;
    }

    /**
     * The result must be an AdWebView; anything else makes the cast throw.
     */
    @Override
    public final void onSuccess(Object webView) {
        ((AdWebView) webView).bindResponse(this.response, this.context);
    }

    @Override
    public final void onFailure(Throwable error) {
    }
}
