/*
 * Declares a command run on a view with typed arguments. The argument classes share one
 * package-private Bundle field, and each nested subclass is an empty final class.
 */
package androidx;

import android.os.Bundle;
import android.view.View;

public abstract interface AccessibilityViewCommand
{
  /**
   * Subclasses d through h add nothing to a, so only their type tells them apart.
   */
  public abstract boolean perform(View view, CommandArguments arguments);
  
  public static final class d
    extends CommandArguments
  {}
  
  public static final class f
    extends CommandArguments
  {}
  
  public static final class e
    extends CommandArguments
  {}
  
  public static final class h
    extends CommandArguments
  {}
  
  public static final class g
    extends CommandArguments
  {}
  
  public static final class c
    extends CommandArguments
  {}
  
  public static final class b
    extends CommandArguments
  {}
  
  /**
   * Holds the Bundle set through a(Bundle). It stays null until then.
   */
  public static abstract class CommandArguments
  {
    /**
     * Not read in this file. setBundle replaces any earlier value, including with null.
     */
    Bundle bundle;
    
    public void setBundle(Bundle bundle)
    {
      this.bundle = bundle;
    }
  }
}
