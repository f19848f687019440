/*
 * Readies a wrapped adapter for a load by treating it as a ConfigurableMediationAdapter and
 * setting its enabled flag and context.
 */
package androidx;

import android.content.Context;

public final class WrappedAdapterLoadPreparer
  implements AdapterLoadPreparer
{
  public final WrappedAdapter wrappedAdapter;
  
  public WrappedAdapterLoadPreparer(WrappedAdapter wrappedAdapter)
  {
    this.wrappedAdapter = wrappedAdapter;
  }
  
  /**
   * Applies the enabled flag before the context. A MediationAdapterException from either call is rethrown as AdapterLoadException
   * carrying only its cause.
   */
  @Override
  public final void prepare(boolean enabled, Context context, AdLoadParams params)
    throws AdapterLoadException
  {
    // If setEnabled throws, setContext never runs; a ClassCastException from either cast is not
    // caught here.
    try
    {
      ((ConfigurableMediationAdapter)wrappedAdapter.adapter).setEnabled(enabled);
      ((ConfigurableMediationAdapter)wrappedAdapter.adapter).setContext(context);
    }
    catch (MediationAdapterException e)
    {
      // Built from e.getCause() rather than e, so e's own message does not travel with it.
      throw new AdapterLoadException(e.getCause());
    }
  }
}
