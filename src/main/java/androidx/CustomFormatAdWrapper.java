/*
 * Holds the internal ad passed at construction; the listener holder creates one and hands that
 * same instance to the app.
 */
package androidx;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

/**
 * The app-facing custom-format ad around an InternalCustomFormatAd.
 */
public final class CustomFormatAdWrapper implements NativeCustomFormatAd {
    private final InternalCustomFormatAd ad;

    public CustomFormatAdWrapper(InternalCustomFormatAd ad) {
        this.ad = ad;
    }
}
