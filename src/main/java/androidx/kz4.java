package androidx;

import org.json.JSONObject;

public final class kz4
  implements pu4
{
  private final p05 a;
  
  public kz4(p05 provider)
  {
    a = provider;
  }
  
  @Override
  public final qu4 a(String adapterName, JSONObject config)
    throws ij5
  {
    bz2 adapter = a.a(adapterName);
    // Returns null when the provider has no adapter for the name. The config is not read.
    if (adapter == null) {
      return null;
    }
    kw4 listener = new kw4();
    return new qu4(adapter, listener, adapterName);
  }
}
