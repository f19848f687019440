package androidx;

import android.os.Bundle;
import android.view.View;

public abstract interface l0
{
  /**
   * Subclasses d through h add nothing to a, so only their type tells them apart.
   */
  public abstract boolean a(View view, a arguments);
  
  public static final class d
    extends a
  {}
  
  public static final class f
    extends a
  {}
  
  public static final class e
    extends a
  {}
  
  public static final class h
    extends a
  {}
  
  public static final class g
    extends a
  {}
  
  public static final class c
    extends a
  {}
  
  public static final class b
    extends a
  {}
  
  /**
   * Holds the Bundle set through a(Bundle). It stays null until then.
   */
  public static abstract class a
  {
    Bundle a;
    
    public void a(Bundle bundle)
    {
      a = bundle;
    }
  }
}
