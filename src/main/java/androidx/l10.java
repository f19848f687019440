package androidx;

public abstract class l10
{
  public abstract k10 a(String name);
  
  /**
   * Its lookup never matches, so b always returns k10.a(name).
   */
  public static l10 c()
  {
    return new l10()
    {
      @Override
      public k10 a(String name)
      {
        return null;
      }
    };
  }
  
  /**
   * Falls back to k10.a(name) whenever a returns null.
   */
  public final k10 b(String name)
  {
    k10 result = a(name);
    if (result == null) {
      return k10.a(name);
    }
    return result;
  }
}
