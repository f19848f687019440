/*
 * Yields the map's keys in index order by passing each position to SmallArrayMap.keyAt; map refers
 * to the same object as the base class's owner.
 */
package androidx;

final class SmallArrayMapKeyIterator
  extends SmallArrayMapIterator
{
  final SmallArrayMap map;
  
  SmallArrayMapKeyIterator(SmallArrayMap owner)
  {
    super(owner, null);
    map = owner;
  }
  
  /**
   * Elements are read through SmallArrayMap's accessor, using the owner and the index.
   */
  @Override
  final Object elementAt(int index)
  {
    return SmallArrayMap.keyAt(map, index);
  }
}
