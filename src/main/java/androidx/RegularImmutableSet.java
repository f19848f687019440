/*
 * Immutable set backed by two arrays. elements gives iteration order through its first size
 * entries. table is an open-addressing hash table probed from the smeared hash, wrapping through
 * mask. The hash code is stored, not computed, and null is never a member.
 */
package androidx;

import java.util.Arrays;
import java.util.Iterator;

/** An immutable set of elements in an array, found through a linear-probing hash table. */
final class RegularImmutableSet extends ImmutableSet {
    /** The shared empty set. */
    static final RegularImmutableSet EMPTY = new RegularImmutableSet(new Object[0], 0, new Object[1], 0, 0);

    private final Object[] elements;
    private final int hashCode;
    private final Object[] table;
    private final int mask;
    private final int size;

    RegularImmutableSet(Object[] elements, int hashCode, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public boolean contains(Object o) {
        if (o == null) {
            return false;
        }
        // Probing stops only at an empty slot or a match, so table must keep at least one null,
        // and mask must be its length minus one. Example: EMPTY has one null slot and mask 0, so
        // every lookup ends at once.
        for (int index = Hashing.smear(o.hashCode());; index++) {
            Object existing = table[index & mask];
            if (existing == null) {
                return false;
            }
            if (existing.equals(o)) {
                return true;
            }
        }
    }

    @Override
    public Iterator<Object> iterator() {
        // Only the first size entries are live, even if elements is longer.
        return Arrays.asList(elements).subList(0, size).iterator();
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public int hashCode() {
        return hashCode;
    }
}
