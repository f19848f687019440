/*
 * Binds a response once a future web view is ready: the outcome goes to one BindResponseCallback
 * made for this loader, response and context.
 */
package androidx;

import java.util.concurrent.CompletableFuture;

/** Binds an ad response into its web view once the web view is ready; a failed web view binds nothing. */
final class AdResponseLoader {
    void load(CompletableFuture<AdWebView> webView, StoryResponse response, ResponseContext context) {
        BindResponseCallback callback = new BindResponseCallback(this, response, context);
        // Runs when the future completes, or at once if it already has.
        webView.whenComplete((view, error) -> {
            if (error != null) {
                callback.onFailure(error);
            } else {
                callback.onSuccess(view);
            }
        });
    }
}
