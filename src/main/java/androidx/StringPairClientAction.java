/*
 * A client action holding two strings fixed at construction. A client that is not a zzcb fails the
 * cast with ClassCastException, and a RemoteException from the call reaches the caller.
 */
package androidx;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzcb;

public final class StringPairClientAction
  implements AdClientAction
{
  public final String first;
  public final String second;
  
  public StringPairClientAction(String first, String second)
  {
    this.first = first;
    this.second = second;
  }
  
  /**
   * The client must be a zzcb. Both strings are passed to zzc in constructor order.
   */
  @Override
  public final void apply(Object client)
    throws RemoteException
  {
    ((zzcb)client).zzc(this.first, this.second);
  }
}
