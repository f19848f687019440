/*
 * Packages one fetch as a Runnable: it keeps the fetcher, request, response and error handler, and
 * run hands them, with the fetcher's dispatcher, to StoryDispatcher.dispatch.
 */
package androidx;

public final class FetchRunnable implements Runnable {
    public final StoryFetcher fetcher;
    public final StoryRequest request;
    public final StoryResponse response;
    public final ErrorHandler errorHandler;

    public FetchRunnable(final StoryFetcher fetcher, final StoryRequest request, final StoryResponse response, final ErrorHandler errorHandler) {
        this.fetcher = fetcher;
        this.request = request;
        this.response = response;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void run() {
        StoryDispatcher.dispatch(fetcher.dispatcher, request, response, errorHandler);
    }
}
