package androidx;

/** Starting and intercepting continuations. */
final class m20 {
    private m20() {
    }

    /** The continuation to resume; no interceptor stands between, so it is the one given. */
    static gg b(gg continuation) {
        return continuation;
    }

    /**
     * A continuation that, once resumed, runs {@code block} on {@code receiver} and hands its result
     * to {@code completion}, unless the block returned the suspended marker and resumes it itself.
     */
    static gg a(final nu block, final Object receiver, final gg completion) {
        return new gg() {
            @Override
            public void resumeWith(Object result) {
                Object outcome = block.invoke(receiver, completion);
                if (outcome != n20.c()) {
                    completion.resumeWith(outcome);
                }
            }
        };
    }
}
