/*
 * Runs RemoteTask objects against a service that may not be bound yet. Tasks with waitsForService
 * are held until onServiceConnected; others run at once. Both paths hold this object's lock, so
 * tasks run one at a time.
 */
package androidx;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Makes calls on a bound service. Calls that wait for the service are held until it connects. */
final class RemoteServiceClient {
    private final List<RemoteTask> waiting = new ArrayList<>();
    private RemoteService service;

    static RemoteService getService(RemoteServiceClient client) {
        return client.service;
    }

    void invoke(String name, String value, Bundle bundle) {
        execute(new RemoteCallTask(this, name, value, bundle));
    }

    void call(Bundle bundle, ResultCallback callback) {
        execute(new RemoteCallbackTask(this, bundle, callback));
    }

    synchronized void execute(RemoteTask task) {
        if (service == null && task.waitsForService) {
            waiting.add(task);
        } else {
            task.runGuarded();
        }
    }

    /** The held calls run now, in the order they were made. */
    synchronized void onServiceConnected(RemoteService service) {
        // Set before the held tasks run, so each sees the service, and any task submitted from
        // inside one runs directly instead of joining the list being iterated.
        this.service = service;
        for (RemoteTask task : waiting) {
            task.runGuarded();
        }
        waiting.clear();
    }
}
