/*
 * Submits a Callable to the executor at construction and completes result with its value or its
 * exception. cancelPending sets cancelling before interrupting the worker, so an exception caused
 * by the interrupt is dropped and the cancel alone decides the outcome.
 */
package androidx;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/** A request running on an executor; its result comes through result, and cancelling result stops the request. */
final class PendingRequest {
    /**
     * Field initialisers run before the constructor body submits work, so the task never sees a
     * null result.
     */
    final CancelAwareFuture result = new CancelAwareFuture(this);
    private final Future<?> work;
    private volatile boolean cancelling;

    PendingRequest(ExecutorService executor, Callable<?> request) {
        work = executor.submit(() -> {
            try {
                result.complete(request.call());
            } catch (Exception e) {
                // An interruption from the cancel leaves the result to the cancel.
                if (!cancelling) result.completeExceptionally(e);
            }
        });
    }

    /** Interrupts the request if it is running. */
    static void cancelPending(PendingRequest request) {
        request.cancelling = true;
        request.work.cancel(true);
    }
}
