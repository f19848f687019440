package androidx;

import android.net.Uri;

/** Builds a zi2. */
public final class ix1 {
    private String mediaId;
    private Uri uri;

    public ix1 a(String mediaId) {
        this.mediaId = mediaId;
        return this;
    }

    public ix1 b(Uri uri) {
        this.uri = uri;
        return this;
    }

    public zi2 c() {
        return new zi2(mediaId, uri);
    }
}
