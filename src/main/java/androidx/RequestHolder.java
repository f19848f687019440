/*
 * Holds one zzq request in a public final field.
 */
package androidx;

import com.google.android.gms.ads.internal.client.zzq;

public final class RequestHolder extends EmptyMarker {
    public final zzq request;

    public RequestHolder(zzq request) {
        this.request = request;
    }
}
