// Stand-in for Google Mobile Ads: formats.NativeAd, here only its Image asset.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();

        /** Height of the image in pixels. */
        public abstract int zza();

        /** Width of the image in pixels. */
        public abstract int zzb();
    }
}
