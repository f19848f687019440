/*
 * Setters store values and return this for chaining; each build passes whatever was set, or null,
 * to a new MediaItem.
 */
package androidx;

import android.net.Uri;

/** Builds a MediaItem. */
public final class MediaItemBuilder {
    private String mediaId;
    private Uri uri;

    public MediaItemBuilder setMediaId(String mediaId) {
        this.mediaId = mediaId;
        return this;
    }

    public MediaItemBuilder setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public MediaItem build() {
        return new MediaItem(mediaId, uri);
    }
}
