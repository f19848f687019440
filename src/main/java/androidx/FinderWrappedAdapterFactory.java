package androidx;

import org.json.JSONObject;

public final class FinderWrappedAdapterFactory
  implements WrappedAdapterFactory
{
  private final MediationAdapterFinder adapterFinder;
  
  public FinderWrappedAdapterFactory(MediationAdapterFinder provider)
  {
    adapterFinder = provider;
  }
  
  @Override
  public final WrappedAdapter createWrappedAdapter(String adapterName, JSONObject config)
    throws MediationAdapterException
  {
    MediationAdapter adapter = adapterFinder.findAdapter(adapterName);
    // Returns null when the provider has no adapter for the name. The config is not read.
    if (adapter == null) {
      return null;
    }
    MediationAdapterListener listener = new MediationAdapterListener();
    return new WrappedAdapter(adapter, listener, adapterName);
  }
}
