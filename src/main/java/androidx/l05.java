package androidx;

import java.util.Collections;
import java.util.Set;

final class l05
  extends t64
{
  l05(n05 owner, z74 loader)
  {
    super(loader, null);
  }
  
  /**
   * Both lookups always return an empty immutable set, whatever the request.
   */
  @Override
  public final Set f(rw3 request)
  {
    return Collections.emptySet();
  }
  
  @Override
  public final Set g(rw3 request)
  {
    return Collections.emptySet();
  }
}
