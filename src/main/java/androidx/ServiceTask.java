/*
 * Gives every service task a process-wide unique token and routes the base run call to the
 * subclass's execute.
 */
package androidx;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicInteger;

/** A remote task with a token of its own that names the call to the service; its call is execute. */
abstract class ServiceTask extends RemoteTask {
    private static final AtomicInteger lastToken = new AtomicInteger();

    /**
     * Drawn once per instance from a shared atomic counter, so tokens start at 1 and never repeat,
     * even across threads.
     */
    final int token = lastToken.incrementAndGet();

    ServiceTask(RemoteServiceClient client, boolean waitsForService) {
        super(client, waitsForService);
    }

    abstract void execute() throws RemoteException;

    @Override
    final void run() throws RemoteException {
        execute();
    }
}
