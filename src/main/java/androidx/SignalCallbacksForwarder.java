/*
 * Adapts the SDK's SignalCallbacks to a SignalResultListener. Each callback is passed straight to
 * the listener, and a RemoteException from the listener is logged rather than returned to the SDK.
 */
package androidx;

import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;

/**
 * Forwards signal results to SignalResultListener. A RemoteException from any forwarded call is
 * logged through AdsLog and not rethrown.
 */
final class SignalCallbacksForwarder
  implements SignalCallbacks
{
  final SignalResultListener callback;
  
  SignalCallbacksForwarder(MediationSignalAdapter adapter, SignalResultListener listener)
  {
    callback = listener;
  }
  
  @Override
  public final void onFailure(AdError error)
  {
    try
    {
      // The AdError is passed on in the form produced by error.zza().
      callback.onFailureWithError(error.zza());
    }
    catch (RemoteException e)
    {
      // Logged with an empty message, so only the exception identifies the failure.
      AdsLog.warn("", e);
    }
  }
  
  @Override
  public final void onFailure(String message)
  {
    try
    {
      callback.onFailure(message);
    }
    catch (RemoteException e)
    {
      AdsLog.warn("", e);
    }
  }
  
  @Override
  public final void onSuccess(String signals)
  {
    try
    {
      callback.onSuccess(signals);
    }
    catch (RemoteException e)
    {
      AdsLog.warn("", e);
    }
  }
}
