/*
 * Resolves a component for a name: subclasses implement create to return one or null, and the
 * final createWithDefaultFallback turns null into NamedComponent.fromClassName with the same name.
 */
package androidx;

public abstract class NamedComponentFactory
{
  public abstract NamedComponent create(String name);
  
  /**
   * Its lookup never matches, so createWithDefaultFallback always returns NamedComponent.fromClassName(name).
   */
  public static NamedComponentFactory getDefaultFactory()
  {
    return new NamedComponentFactory()
    {
      @Override
      public NamedComponent create(String name)
      {
        return null;
      }
    };
  }
  
  /**
   * Falls back to NamedComponent.fromClassName(name) whenever create returns null.
   */
  public final NamedComponent createWithDefaultFallback(String name)
  {
    // create is asked first, so a subclass result wins even for names fromClassName could handle.
    NamedComponent result = create(name);
    if (result == null) {
      return NamedComponent.fromClassName(name);
    }
    return result;
  }
}
