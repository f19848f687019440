package androidx;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class l06
  extends a06
{
  /**
   * Sum of the hash codes of elements placed in the table. It wraps silently on int overflow.
   */
  private int e;
  @CheckForNull
  Object[] d;
  
  l06(int capacity)
  {
    super(capacity);
    d = new Object[m06.m(capacity)];
  }
  
  public final l06 g(Iterable elements)
  {
    if (d != null)
    {
      Iterator iterator = elements.iterator();
      while (iterator.hasNext()) {
        f(iterator.next());
      }
    }
    else
    {
      super.d(elements);
    }
    return this;
  }
  
  @Override
  public final b06 a(Object element)
  {
    f(element);
    return this;
  }
  
  public final m06 h()
  {
    int size = b;
    if (size != 0)
    {
      if (size != 1)
      {
        m06 result;
        // Reuses the probe table only while its size still matches the element count. Otherwise
        // m06.u rebuilds the set and b becomes the deduplicated size.
        if ((d != null) && (m06.m(size) == d.length))
        {
          int count = b;
          Object[] elements = a;
          if (m06.v(count, elements.length)) {
            elements = Arrays.copyOf(elements, count);
          }
          result = new x16(elements, e, d, d.length - 1, b);
        }
        else
        {
          result = m06.u(b, a);
          b = result.size();
        }
        // After building, the table is dropped, so later adds go straight to super.c.
        c = true;
        d = null;
        return result;
      }
      Object element = a[0];
      element.getClass();
      return new e26(element);
    }
    // Zero elements give the shared x16.j, and one element gives an e26.
    return x16.j;
  }
  
  /**
   * Null throws NullPointerException. Duplicates found in the table are skipped. Once the table is
   * too small it is dropped and elements are added without this check.
   */
  public final l06 f(Object element)
  {
    Objects.requireNonNull(element);
    if (d != null)
    {
      int tableSize = m06.m(b);
      Object[] table = d;
      int length = table.length;
      if (tableSize <= length)
      {
        int mask = length - 1;
        int hash = element.hashCode();
        // Linear probing starts at zz5.a(hash) and steps by one. The mask length - 1 keeps the
        // index inside the table.
        for (int index = zz5.a(hash);; index++)
        {
          index &= mask;
          table = d;
          Object existing = table[index];
          if (existing == null)
          {
            table[index] = element;
            e += hash;
            super.c(element);
            return this;
          }
          if (existing.equals(element)) {
            return this;
          }
        }
      }
    }
    d = null;
    super.c(element);
    return this;
  }
}
