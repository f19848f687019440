package androidx;

import android.os.IInterface;

/** The purchase listener binder interface; no call is made on it here. */
public interface PlayStorePurchaseListener extends IInterface {
}
