/*
 * Multimap whose per-key value collections come from a supplier; its map and key-set views are the
 * unmodifiable forms built by the base class.
 */
package androidx;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

final class CustomMultimap
  extends AbstractMapBasedMultimap
{
  /**
   * Transient, so Java serialization skips the supplier.
   */
  final transient ValueSupplier factory;
  
  CustomMultimap(Map map, ValueSupplier supplier)
  {
    super(map);
    factory = supplier;
  }
  
  @Override
  final Map createAsMap()
  {
    return unmodifiableAsMap();
  }
  
  @Override
  final Set createKeySet()
  {
    return unmodifiableKeySet();
  }
  
  /**
   * A fresh value collection is taken from the supplier factory on each call.
   */
  @Override
  protected final Collection createCollection()
  {
    return (Collection)factory.get();
  }
}
