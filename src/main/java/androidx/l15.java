package androidx;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzcb;

public final class l15
  implements gf5
{
  public final String a;
  public final String b;
  
  public l15(String first, String second)
  {
    a = first;
    b = second;
  }
  
  /**
   * The target must be a zzcb. Both strings are passed to zzc in constructor order.
   */
  @Override
  public final void zza(Object target)
    throws RemoteException
  {
    String first = a;
    String second = b;
    zzcb client = (zzcb)target;
    client.zzc(first, second);
  }
}
