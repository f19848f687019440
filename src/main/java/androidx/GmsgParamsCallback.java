/*
 * Callback for the future that parses a gmsg's parameters. On success it hands the parsed map, the
 * expected parameter keys and the path to GmsgHandler.handleParams; on failure it only logs a
 * warning naming the URI.
 */
package androidx;

import android.net.Uri;

import java.util.List;
import java.util.Map;

final class GmsgParamsCallback implements FutureResultCallback {
    final GmsgHandler owner;
    final List paramKeys;
    final String path;
    final Uri uri;

    GmsgParamsCallback(GmsgHandler owner, List paramKeys, String path, Uri uri) {
        this.owner = owner;
        this.paramKeys = paramKeys;
        this.path = path;
        this.uri = uri;
    }

    @Override
    public final void onFailure(Throwable error) {
        AdLogger.logWarning("Failed to parse gmsg params for: ".concat(String.valueOf(this.uri)));
    }

    @Override
    public final void onSuccess(Object params) {
        // The result is cast to Map, so any other result type throws ClassCastException.
        GmsgHandler.handleParams(this.owner, (Map) params, this.paramKeys, this.path);
    }
}
