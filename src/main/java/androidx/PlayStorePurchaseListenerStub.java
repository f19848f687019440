/*
 * Local purchase listener binder base, plus asInterface, which turns an IBinder into a
 * PlayStorePurchaseListener. The stub, the lookup and the proxy all use one descriptor string,
 * which must match on both sides.
 */
package androidx;

import android.os.IBinder;
import android.os.IInterface;

public final class PlayStorePurchaseListenerStub
  extends BaseBinderStub
  implements PlayStorePurchaseListener
{
  protected PlayStorePurchaseListenerStub()
  {
    super("com.google.android.gms.ads.internal.purchase.client.IPlayStorePurchaseListener");
  }
  
  /**
   * A null binder gives null. A local PlayStorePurchaseListener is returned directly; any other binder is wrapped in a
   * PlayStorePurchaseListenerProxy.
   */
  public static PlayStorePurchaseListener asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    // queryLocalInterface returns an object only for a binder in this process registered under
    // this descriptor, so no proxy is needed then.
    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.purchase.client.IPlayStorePurchaseListener");
    if (local instanceof PlayStorePurchaseListener) {
      return (PlayStorePurchaseListener) local;
    }
    return new PlayStorePurchaseListenerProxy(binder);
  }
}
