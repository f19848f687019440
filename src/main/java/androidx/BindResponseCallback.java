package androidx;

final class BindResponseCallback implements FutureResultCallback {
    final StoryResponse response;
    final ResponseContext context;

    BindResponseCallback(AdResponseLoader loader, StoryResponse response, ResponseContext context) {
        this.response = response;
        this.context = context;
    }

    @Override // androidx.FutureResultCallback
    public final void onSuccess(Object obj) {
        ((AdWebView) obj).bindResponse(this.response, this.context);
    }

    @Override // androidx.FutureResultCallback
    public final void onFailure(Throwable error) {
    }
}
