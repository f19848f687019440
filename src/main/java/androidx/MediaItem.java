/*
 * Holds an id and a Uri, either of which may be null, and only this package can construct it.
 */
package androidx;

import android.net.Uri;

/** A playable item: its id and where it is read from. Built by MediaItemBuilder. */
public final class MediaItem {
    public final String mediaId;
    public final Uri uri;

    MediaItem(String mediaId, Uri uri) {
        this.mediaId = mediaId;
        this.uri = uri;
    }
}
