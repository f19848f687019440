package androidx;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

/**
 * The app-facing custom-format ad around an fo2.
 */
public final class m03 implements NativeCustomFormatAd {
    private final fo2 a;

    public m03(fo2 ad) {
        this.a = ad;
    }
}
