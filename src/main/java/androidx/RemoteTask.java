/*
 * Base for calls made through RemoteServiceClient: subclasses implement run and may override
 * onFailure. The client runs them through runGuarded, which turns failures into a log entry and an
 * onFailure call.
 */
package androidx;

import android.os.RemoteException;

/** One call on the service of a RemoteServiceClient; waitsForService holds it until the service connects. */
abstract class RemoteTask {
    final boolean waitsForService;

    RemoteTask(RemoteServiceClient client, boolean waitsForService) {
        this.waitsForService = waitsForService;
    }

    abstract void run() throws RemoteException;

    /** Called when the call failed. */
    protected void onFailure() {
    }

    /** Runs the call; a remote error, or no service, is logged and goes to onFailure. */
    final void runGuarded() {
        try {
            run();
        } catch (RemoteException | RuntimeException e) {
            AdLogger.logError("Remote call failed", e);
            onFailure();
        }
    }
}
