package androidx;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * An image asset: drawable, URI, scale and size in pixels.
 */
public final class tm2 implements jn2 {
    public final Drawable a;
    public final Uri b;
    public final double c;
    public final int d;
    public final int e;

    public tm2(Drawable drawable, Uri uri, double scale, int width, int height) {
        this.a = drawable;
        this.b = uri;
        this.c = scale;
        this.d = width;
        this.e = height;
    }
}
