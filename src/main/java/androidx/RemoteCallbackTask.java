/*
 * Built by RemoteServiceClient.call for one bundle and callback. The service is found through the
 * client only when the task executes, so a task held until connection uses the service that
 * connected.
 */
package androidx;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Sends the bundle to the bound service along with this task's token. On failure the callback
 * receives null instead of a result.
 */
final class RemoteCallbackTask extends ServiceTask {
    final Bundle bundle;
    final ResultCallback callback;
    final RemoteServiceClient client;

    RemoteCallbackTask(RemoteServiceClient serviceClient, Bundle bundle, ResultCallback resultCallback) {
        super(serviceClient, true);
        this.client = serviceClient;
        this.bundle = bundle;
        this.callback = resultCallback;
    }

    @Override
    final void execute() throws RemoteException {
        // The service is passed through NullChecks.checkNotNull before the call is made.
        NullChecks.checkNotNull(RemoteServiceClient.getService(this.client)).call(this.bundle, this.callback, this.token);
    }

    @Override
    protected final void onFailure() {
        // Callbacks therefore have to accept a null result.
        this.callback.onResult(null);
    }
}
