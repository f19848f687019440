/*
 * Each startNext call begins at most one fetch, and false means none was started. Results reach
 * the Callback with the key tried and the data's origin.
 */
package androidx;

/** Starts fetches, one after another, until one succeeds. */
public interface FetcherGenerator {
    /** Whether a fetch was started. */
    boolean startNext();

    void cancel();

    /** Hears of fetched data and failures. */
    interface Callback {
        void onDataFetched(CacheKey sourceKey, Object data, Fetcher<?> fetcher, DataOrigin origin, CacheKey attemptedKey);

        void onFetchFailed(CacheKey attemptedKey, Exception e, Fetcher<?> fetcher, DataOrigin origin);
    }
}
