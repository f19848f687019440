// Stand-in for Google Mobile Ads: internal.ads.bb, the registry of message extensions; a() is the
// empty one (the stand-in messages have no extensions).
package com.google.android.gms.internal.ads;

public final class bb {
    private static final bb EMPTY = new bb();

    public static bb a() {
        return EMPTY;
    }
}
