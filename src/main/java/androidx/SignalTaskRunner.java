/*
 * Hands signal tasks to an executor and logs runtime failures instead of letting them reach the
 * executor's thread.
 */
package androidx;

import android.content.Context;

import java.util.concurrent.Executor;

/** Runs signal tasks on the executor; a task that fails is logged (4011) and dropped. */
final class SignalTaskRunner {
    static final int TASK_FAILED = 4011;
    private final Executor executor;
    private final SignalLogger logger;

    private SignalTaskRunner(Executor executor, SignalLogger logger) {
        this.executor = executor;
        this.logger = logger;
    }

    static SignalTaskRunner create(Context context, Executor executor, SignalLogger logger, SignalConfig config) {
        return new SignalTaskRunner(executor, logger);
    }

    void run(Runnable task) {
        // The task runs later on the executor, so run returns before the task does.
        executor.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                // The elapsed time -1 marks that no timing was taken.
                logger.logError(TASK_FAILED, -1, e);
            }
        });
    }
}
