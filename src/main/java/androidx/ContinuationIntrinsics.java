/*
 * Minimal coroutine helpers: intercepted passes the continuation through unchanged, and
 * createCoroutineUnintercepted wraps a block so that resuming it runs the block.
 */
package androidx;

/** Starting and intercepting continuations. */
final class ContinuationIntrinsics {
    private ContinuationIntrinsics() {
    }

    /** The continuation to resume; no interceptor stands between, so it is the one given. */
    static Continuation intercepted(Continuation continuation) {
        return continuation;
    }

    /**
     * A continuation that, once resumed, runs {@code block} on {@code receiver} and hands its result
     * to {@code completion}, unless the block returned the suspended marker and resumes it itself.
     */
    static Continuation createCoroutineUnintercepted(final SuspendBlock block, final Object receiver, final Continuation completion) {
        return new Continuation() {
            @Override
            public void resumeWith(Object result) {
                // The value resumeWith receives is ignored, and the block runs afresh on each
                // resume.
                Object outcome = block.invoke(receiver, completion);
                // Compared by identity with the one shared marker, so only that object means the
                // block will resume completion itself.
                if (outcome != CoroutineIntrinsicsBase.getCoroutineSuspended()) {
                    completion.resumeWith(outcome);
                }
            }
        };
    }
}
