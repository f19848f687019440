/*
 * getDataClass names the class that loadData delivers to onDataReady; failures go to onLoadFailed
 * instead.
 */
package androidx;

/** Fetches data of one class, reporting it to a callback. */
public interface Fetcher<T> {
    void loadData(FetchPriority priority, DataCallback<? super T> callback);

    void cancel();

    Class<T> getDataClass();

    /** Receives the fetched data or the failure. */
    interface DataCallback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }
}
