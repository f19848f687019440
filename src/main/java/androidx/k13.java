package androidx;

import android.os.IBinder;

/** Proxy of a purchase listener in another process. */
final class k13 extends u42 implements m13 {
    k13(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.purchase.client.IPlayStorePurchaseListener");
    }
}
