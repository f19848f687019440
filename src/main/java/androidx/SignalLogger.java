/*
 * Logs provider events to the Android log under one tag. The remoteHost choice at creation fixes
 * whether log calls run on the given executor or inline on the caller's thread.
 */
package androidx;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Writes the signal provider's events to the log under {@link #TAG} as "code elapsedMs [result]".
 * With a remote host the lines are written on the executor, away from the caller's thread.
 */
public final class SignalLogger {
    static final String TAG = "AdSignals";
    private final Executor executor;

    private SignalLogger(Executor executor) {
        this.executor = executor;
    }

    public static SignalLogger create(Context context, Executor executor, boolean remoteHost) {
        // Runnable::run runs each log call at once on the caller's thread, and in that case the
        // executor is ignored.
        return new SignalLogger(remoteHost ? executor : Runnable::run);
    }

    public void logEvent(int code, long elapsedMs) {
        executor.execute(() -> Log.i(TAG, code + " " + elapsedMs + "ms"));
    }

    public void logResult(int code, long elapsedMs, String result, String extra) {
        // For example, code 4012, 0 ms, result ok and extra x give 4012 0ms ok x. With a null
        // extra the line ends after the result.
        executor.execute(() -> Log.i(TAG, code + " " + elapsedMs + "ms " + result + (extra == null ? "" : " " + extra)));
    }

    public void logError(int code, long elapsedMs, Throwable error) {
        // Written at warning level, with the throwable's stack trace attached.
        executor.execute(() -> Log.w(TAG, code + " " + elapsedMs + "ms", error));
    }
}
