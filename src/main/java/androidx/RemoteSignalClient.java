/*
 * SignalCacheClient stored under the name signal_remote whose I/O failures go through
 * RemoteClientCallback to the signal logger.
 */
package androidx;

import android.content.Context;

import com.google.android.gms.internal.ads.x0;

import java.io.File;
import java.io.IOException;

/**
 * The program store shared through the ads service rather than the app's own cache; on this
 * machine it is a store of its own. Its failures go to the callback; with the sync option on,
 * a program counts as saved only once it is on the disk.
 */
final class RemoteSignalClient extends SignalCacheClient {
    private final RemoteClientCallback callback;

    public RemoteSignalClient(Context context, int clientVersion, RemoteClientCallback callback, boolean syncWrites) {
        super(context, clientVersion, "signal_remote", syncWrites);
        this.callback = callback;
    }

    /** Saves a program without telling the provider: every older one goes. */
    public boolean save(x0 program) {
        File saved = write(program);
        if (saved == null) {
            // A failed write returns false and leaves the older programs untouched.
            return false;
        }
        // Cleanup comes after the write, so the older programs are kept whenever the write fails.
        deleteOlder(saved, null);
        return true;
    }

    @Override
    void onFailure(IOException error) {
        callback.onFailure(error);
    }
}
