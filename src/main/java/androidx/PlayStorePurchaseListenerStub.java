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
   * PlayStorePurchaseListenerProxy proxy.
   */
  public static PlayStorePurchaseListener asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.purchase.client.IPlayStorePurchaseListener");
    if ((localInterface instanceof PlayStorePurchaseListener)) {
      return (PlayStorePurchaseListener)localInterface;
    }
    return new PlayStorePurchaseListenerProxy(binder);
  }
}
