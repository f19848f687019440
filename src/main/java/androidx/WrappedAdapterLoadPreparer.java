package androidx;

import android.content.Context;

public final class WrappedAdapterLoadPreparer
  implements AdapterLoadPreparer
{
  public final WrappedAdapter wrappedAdapter;
  
  public WrappedAdapterLoadPreparer(WrappedAdapter adapter)
  {
    wrappedAdapter = adapter;
  }
  
  /**
   * Applies the enabled flag before the context. An MediationAdapterException from either call is rethrown as AdapterLoadException
   * carrying only its cause.
   */
  @Override
  public final void prepare(boolean enabled, Context context, AdLoadParams params)
    throws AdapterLoadException
  {
    WrappedAdapter adapter = wrappedAdapter;
    try
    {
      ((ConfigurableMediationAdapter)adapter.adapter).setEnabled(enabled);
      ((ConfigurableMediationAdapter)adapter.adapter).setContext(context);
      return;
    }
    catch (MediationAdapterException e)
    {
      throw new AdapterLoadException(e.getCause());
    }
  }
}
