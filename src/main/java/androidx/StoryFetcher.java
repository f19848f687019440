/*
 * Builds form requests that carry the device id and app version, and sends them on a shared cached
 * thread pool. Each request is paired with a StoryFetcher whose dispatcher posts to the main
 * looper. fetch adds the session token and returns the request so the caller can cancel it.
 */
package androidx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ronald.dailyrewards.R;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs server requests off the main thread and hands their outcome to the main thread.
 */
public class StoryFetcher {
    /**
     * Static, so every send shares one pool; idle threads are reused, and new ones are created
     * when all are busy.
     */
    private static final ExecutorService network = Executors.newCachedThreadPool();

    /** Delivers outcomes on the main thread. */
    public final Executor dispatcher;

    private StoryFetcher(Executor dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * Fetches the feed. The callback gets the reply body, or the error; the returned request may
     * be cancelled until then.
     */
    public static StoryRequest fetch(Context context, RewardCallback callback) {
        StoryRequest request = newRequest(context, R.string.feed_endpoint)
                .param("session_token", AppPreferences.getSessionToken());
        send(request, callback::onSuccess, callback::onError);
        return request;
    }

    /** A request to base_url + the endpoint, carrying this install's id and the app version. */
    static StoryRequest newRequest(Context context, int endpoint) {
        return new StoryRequest(context.getString(R.string.base_url) + context.getString(endpoint))
                .param("device_id", AppPreferences.getDeviceId())
                .param("app_version", AppPreferences.getAppVersion());
    }

    static void send(StoryRequest request, StoryResponse response, ErrorHandler errorHandler) {
        Handler main = new Handler(Looper.getMainLooper());
        // Handler.post returns a boolean, but the method reference still fits Executor.execute, so
        // each outcome becomes a message on the main thread's queue.
        StoryFetcher fetcher = new StoryFetcher(main::post);
        network.execute(new FetchRunnable(fetcher, request, response, errorHandler));
    }
}
