/*
 * Forwards IOExceptions of the remote client to a SignalLogger under REMOTE_FAILURE, with -1 as
 * the second argument.
 */
package androidx;

import java.io.IOException;

/** Logs the failures of the remote program client. */
final class RemoteClientCallback {
    static final int REMOTE_FAILURE = 4016;
    private final SignalLogger logger;

    RemoteClientCallback(SignalLogger logger) {
        this.logger = logger;
    }

    void onFailure(IOException error) {
        logger.logError(REMOTE_FAILURE, -1, error);
    }
}
