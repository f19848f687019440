/*
 * Creates a WrappedAdapter for a named mediation adapter by asking the MediationAdapterFinder. The
 * adapter is paired with a new MediationAdapterListener and its name.
 */
package androidx;

import org.json.JSONObject;

public final class FinderWrappedAdapterFactory
  implements WrappedAdapterFactory
{
  private final MediationAdapterFinder adapterFinder;
  
  public FinderWrappedAdapterFactory(MediationAdapterFinder adapterFinder)
  {
    this.adapterFinder = adapterFinder;
  }
  
  @Override
  public final WrappedAdapter createWrappedAdapter(String adapterName, JSONObject config)
    throws MediationAdapterException
  {
    MediationAdapter adapter = adapterFinder.findAdapter(adapterName);
    // Returns null when the adapter finder has no adapter for the name. The config is not read.
    if (adapter == null) {
      return null;
    }
    // Each call makes a fresh listener, so no two wrappers share one.
    return new WrappedAdapter(adapter, new MediationAdapterListener(), adapterName);
  }
}
