package androidx;

/**
 * Holds one request with its response and error handlers. When run, it passes them with the
 * fetcher's dispatcher to StoryDispatcher.
 */
public final class FetchRunnable implements Runnable {
    public final StoryFetcher fetcher;
    public final StoryRequest request;
    public final StoryResponse response;
    public final ErrorHandler errorHandler;

    public FetchRunnable(final StoryFetcher handler, final StoryRequest request, final StoryResponse response, final ErrorHandler callback) {
        this.fetcher = handler;
        this.request = request;
        this.response = response;
        this.errorHandler = callback;
    }

    @Override
    public final void run() {
        final StoryFetcher hf = this.fetcher;
        final StoryRequest sr = this.request;
        final StoryResponse rh = this.response;
        final ErrorHandler eh = this.errorHandler;
        StoryDispatcher.dispatch(hf.dispatcher, sr, rh, eh);
    }
}
