package androidx;

import android.content.Context;

public final class ky4
  implements z74
{
  public final qu4 a;
  
  public ky4(qu4 adapter)
  {
    a = adapter;
  }
  
  /**
   * Applies the enabled flag before the context. An ij5 from either call is rethrown as y74
   * carrying only its cause.
   */
  @Override
  public final void a(boolean enabled, Context context, gy3 params)
    throws y74
  {
    qu4 adapter = a;
    try
    {
      ((yj5)adapter.b).x(enabled);
      ((yj5)adapter.b).A(context);
      return;
    }
    catch (ij5 e)
    {
      throw new y74(e.getCause());
    }
  }
}
