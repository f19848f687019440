package androidx;

import android.os.IBinder;
import android.os.IInterface;

public final class l13
  extends v42
  implements m13
{
  protected l13()
  {
    super("com.google.android.gms.ads.internal.purchase.client.IPlayStorePurchaseListener");
  }
  
  /**
   * A null binder gives null. A local m13 is returned directly; any other binder is wrapped in a
   * k13 proxy.
   */
  public static m13 G2(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.purchase.client.IPlayStorePurchaseListener");
    if ((localInterface instanceof m13)) {
      return (m13)localInterface;
    }
    return new k13(binder);
  }
}
