/*
 * A PreparedAdSource that never offers anything: f and g return an empty set. The owner argument
 * is dropped, and the parent gets the load preparer and null.
 */
package androidx;

import java.util.Collections;
import java.util.Set;

final class EmptyAdSource
  extends PreparedAdSource
{
  EmptyAdSource(EmptyAdSourceOwner owner, AdapterLoadPreparer loadPreparer)
  {
    super(loadPreparer, null);
  }
  
  /**
   * Both lookups always return an empty immutable set, whatever the request.
   */
  @Override
  public final Set f(AdSourceRequest request)
  {
    return Collections.emptySet();
  }
  
  @Override
  public final Set g(AdSourceRequest request)
  {
    return Collections.emptySet();
  }
}
