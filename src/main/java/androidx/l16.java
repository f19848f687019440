package androidx;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

final class l16
  extends jy5
{
  final transient fy5 g;
  
  l16(Map map, fy5 supplier)
  {
    super(map);
    g = supplier;
  }
  
  @Override
  final Map d()
  {
    return p();
  }
  
  @Override
  final Set e()
  {
    return q();
  }
  
  /**
   * A fresh value collection is taken from the supplier g on each call.
   */
  @Override
  protected final Collection g()
  {
    return (Collection)g.zza();
  }
}
