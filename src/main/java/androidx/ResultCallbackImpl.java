package androidx;

final class ResultCallbackImpl implements ResultCallback2 {
    final StoryResponse firstParam;
    final ResponseContext secondParam;

    ResultCallbackImpl(AdResponseLoader loader, StoryResponse response, ResponseContext context) {
        this.firstParam = response;
        this.secondParam = context;
    }

    @Override // androidx.ResultCallback2
    public final void onSuccess(Object obj) {
        ((AdWebView) obj).bindResponse(this.firstParam, this.secondParam);
    }

    @Override // androidx.ResultCallback2
    public final void onFailure(Throwable error) {
    }
}
