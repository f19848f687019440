/*
 * Immutable value copied out of a NativeAd.Image by NativeAdMapperAdapter; every field is public
 * and final, so readers use them directly and nothing changes after construction.
 */
package androidx;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * An image asset: drawable, URI, scale and size in pixels.
 */
public final class NativeAdImageData implements NativeAdImage {
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;

    public NativeAdImageData(Drawable drawable, Uri uri, double scale, int width, int height) {
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }
}
