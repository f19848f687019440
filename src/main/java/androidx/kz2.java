package androidx;

import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;

/**
 * Forwards signal results to ez2. A RemoteException from any forwarded call is logged through m93
 * and not rethrown.
 */
final class kz2
  implements SignalCallbacks
{
  final ez2 a;
  
  kz2(mz2 adapter, ez2 callback)
  {
    a = callback;
  }
  
  @Override
  public final void onFailure(AdError error)
  {
    try
    {
      a.O(error.zza());
      return;
    }
    catch (RemoteException e)
    {
      m93.zzh("", e);
    }
  }
  
  @Override
  public final void onFailure(String message)
  {
    try
    {
      a.g(message);
      return;
    }
    catch (RemoteException e)
    {
      m93.zzh("", e);
    }
  }
  
  @Override
  public final void onSuccess(String signals)
  {
    try
    {
      a.a(signals);
      return;
    }
    catch (RemoteException e)
    {
      m93.zzh("", e);
    }
  }
}
