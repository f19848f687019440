package androidx;

import android.net.Uri;

/** A playable item: its id and where it is read from. Built by ix1. */
public final class zi2 {
    public final String mediaId;
    public final Uri uri;

    zi2(String mediaId, Uri uri) {
        this.mediaId = mediaId;
        this.uri = uri;
    }
}
