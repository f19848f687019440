package androidx;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/** A request running on an executor; its result comes through result, and cancelling result stops the request. */
final class PendingRequest {
    final CancelAwareFuture result = new CancelAwareFuture(this);
    private final Future<?> work;

    PendingRequest(ExecutorService executor, Callable<?> request) {
        work = executor.submit(() -> {
            try {
                result.complete(request.call());
            } catch (Exception e) {
                result.completeExceptionally(e);
            }
        });
    }

    /** Interrupts the request if it is running. */
    static void cancelPending(PendingRequest request) {
        request.work.cancel(true);
    }
}
