/*
 * Client-side PlayStorePurchaseListener over another process's binder, tied to the listener
 * descriptor; it adds no calls of its own.
 */
package androidx;

import android.os.IBinder;

/** Proxy of a purchase listener in another process. */
final class PlayStorePurchaseListenerProxy extends BaseBinderProxy implements PlayStorePurchaseListener {
    PlayStorePurchaseListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.purchase.client.IPlayStorePurchaseListener");
    }
}
