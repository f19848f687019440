// Stand-in for Google Mobile Ads: internal.ads.na, an immutable byte string.
package com.google.android.gms.internal.ads;

public final class na {
    private final byte[] bytes;

    private na(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Copies the bytes into a new byte string. */
    public static na E(byte[] bytes) {
        return new na(bytes.clone());
    }

    /** A copy of the bytes. */
    public byte[] j() {
        return bytes.clone();
    }
}
