/*
 * Builds an ImmutableSet while dropping duplicates as they are added, using an open-addressing
 * table sized for the starting capacity. contents, size, forceCopy, addUnchecked and addEach come
 * from ArrayBasedBuilder. Once the element count outgrows the table, the table is dropped and
 * later adds keep duplicates, which build then removes through ImmutableSet.construct.
 */
package androidx;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class ImmutableSetBuilder
  extends ArrayBasedBuilder
{
  /**
   * Sum of the hash codes of elements placed in the table. It wraps silently on int overflow.
   */
  private int hashCode;
  @CheckForNull
  Object[] hashTable;
  
  ImmutableSetBuilder(int capacity)
  {
    super(capacity);
    // For example, a capacity of 4 gives an 8-slot table.
    hashTable = new Object[ImmutableSet.chooseTableSize(capacity)];
  }
  
  public final ImmutableSetBuilder addAll(Iterable elements)
  {
    // Without a table, addEach appends everything, duplicates included.
    if (hashTable != null)
    {
      Iterator iterator = elements.iterator();
      while (iterator.hasNext()) {
        addDeduping(iterator.next());
      }
    }
    else
    {
      super.addEach(elements);
    }
    return this;
  }
  
  @Override
  public final ImmutableCollectionBuilder add(Object element)
  {
    addDeduping(element);
    return this;
  }
  
  public final ImmutableSet build()
  {
    // When the table was dropped, size may still count duplicates.
    int size = this.size;
    if (size != 0)
    {
      if (size != 1)
      {
        ImmutableSet result;
        // Reuses the probe table only while its size still matches the element count. Otherwise
        // ImmutableSet.construct rebuilds the set and this.size becomes the deduplicated size.
        if ((hashTable != null) && (ImmutableSet.chooseTableSize(size) == hashTable.length))
        {
          Object[] elements = contents;
          // Copied only when contents has room left beyond size.
          if (ImmutableSet.shouldTrim(size, elements.length)) {
            elements = Arrays.copyOf(elements, size);
          }
          // The table still exists, so every element went through it and hashCode covers exactly
          // these elements.
          result = new RegularImmutableSet(elements, hashCode, hashTable, hashTable.length - 1, this.size);
        }
        else
        {
          result = ImmutableSet.construct(this.size, contents);
          this.size = result.size();
        }
        // After building, the table is dropped, so later adds go straight to super.addUnchecked.
        forceCopy = true;
        hashTable = null;
        return result;
      }
      // Exactly one element.
      Object element = contents[0];
      Objects.requireNonNull(element);
      return new SingletonImmutableSet(element);
    }
    // Zero elements give the shared RegularImmutableSet.EMPTY, and one element gives a SingletonImmutableSet.
    return RegularImmutableSet.EMPTY;
  }
  
  /**
   * Null throws NullPointerException. Duplicates found in the table are skipped. Once the table is
   * too small it is dropped and elements are added without this check.
   */
  public final ImmutableSetBuilder addDeduping(Object element)
  {
    Objects.requireNonNull(element);
    if (hashTable != null)
    {
      // This uses the size before the add. For example, an 8-slot table accepts adds while the
      // size is up to 5. At size 6 the table is dropped.
      int tableSize = ImmutableSet.chooseTableSize(size);
      Object[] table = hashTable;
      int length = table.length;
      if (tableSize <= length)
      {
        int mask = length - 1;
        int hash = element.hashCode();
        // Linear probing starts at Hashing.smear(hash) and steps by one. The mask length - 1 keeps the
        // index inside the table.
        for (int index = Hashing.smear(hash);; index++)
        {
          index &= mask;
          Object existing = table[index];
          if (existing == null)
          {
            table[index] = element;
            // Only new elements are added to hashCode.
            hashCode += hash;
            super.addUnchecked(element);
            return this;
          }
          if (existing.equals(element)) {
            return this;
          }
        }
      }
    }
    // Reached when there is no table or it has been outgrown, and duplicates are then appended
    // without a check.
    hashTable = null;
    super.addUnchecked(element);
    return this;
  }
}
