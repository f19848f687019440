/*
 * Remote task that calls invoke on the client's service with a stored name, value and bundle.
 */
package androidx;

import android.os.Bundle;
import android.os.RemoteException;

final class RemoteCallTask extends RemoteTask {
    final RemoteServiceClient owner;
    final String name;
    final String value;
    final Bundle bundle;

    RemoteCallTask(RemoteServiceClient client, String name, String value, Bundle bundle) {
        super(client, true);
        this.owner = client;
        this.name = name;
        this.value = value;
        this.bundle = bundle;
    }

    @Override // androidx.RemoteTask
    final void run() throws RemoteException {
        // The service is checked for null before the call; a RemoteException from invoke
        // propagates to whoever runs the task.
        NullChecks.checkNotNull(RemoteServiceClient.getService(this.owner)).invoke(this.name, this.value, this.bundle);
    }
}
