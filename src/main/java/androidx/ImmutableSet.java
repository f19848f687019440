/*
 * Defines the table sizing and the deduplicating construction shared by immutable sets. construct
 * probes a power-of-two table chosen by chooseTableSize, with starting slots spread by
 * Hashing.smear. It keeps first occurrences in order, sums the hash codes of the distinct
 * elements, and returns EMPTY, a SingletonImmutableSet or a RegularImmutableSet.
 */
package androidx;

import java.util.AbstractSet;
import java.util.Arrays;

/** An immutable set that iterates in the order its elements were first added. */
public abstract class ImmutableSet extends AbstractSet<Object> {
    private static final int MAX_TABLE_SIZE = 1 << 30;

    /** Size of the probe table for {@code size} elements: a power of two filled to at most 70%. */
    static int chooseTableSize(int size) {
        int table = 1;
        // For example, size 5 gives 8, because 8 is above 5 and 5 is at most 5.6. Size 6 gives 16,
        // because 6 is above 5.6. The result is capped at 1 << 30.
        while (table < MAX_TABLE_SIZE && (table <= size || size > table * 0.7)) {
            table <<= 1;
        }
        return table;
    }

    /** Whether an array of {@code length} slots holding {@code count} elements has slack to cut off. */
    static boolean shouldTrim(int count, int length) {
        // For example, 3 elements in 8 slots returns true.
        return count < length;
    }

    /**
     * Builds a set of the first {@code n} elements, dropping duplicates. The distinct elements are
     * moved to the front of {@code elements}, in order, and the slots after them are cleared.
     */
    static ImmutableSet construct(int n, Object[] elements) {
        if (n == 0) {
            return RegularImmutableSet.EMPTY;
        }
        Object[] table = new Object[chooseTableSize(n)];
        int mask = table.length - 1;
        int hashSum = 0;
        int distinct = 0;
        for (int i = 0; i < n; i++) {
            Object element = elements[i];
            // A null element throws NullPointerException here.
            int hash = element.hashCode();
            // The table always has more slots than n, so an empty slot exists and the probe ends.
            for (int index = Hashing.smear(hash);; index++) {
                index &= mask;
                Object existing = table[index];
                if (existing == null) {
                    table[index] = element;
                    // Compaction happens in place. distinct never exceeds i, so slots not yet read
                    // are never overwritten.
                    elements[distinct++] = element;
                    // The sum of the distinct elements' hash codes equals the Set hashCode of the
                    // result.
                    hashSum += hash;
                    break;
                }
                if (existing.equals(element)) {
                    break;
                }
            }
        }
        // For example, n of 4 with one duplicate gives 3 distinct elements, and slot 3 is cleared.
        Arrays.fill(elements, distinct, n, null);
        if (distinct == 1) {
            return new SingletonImmutableSet(elements[0]);
        }
        // The table keeps the size chosen for n even when duplicates left fewer elements.
        return new RegularImmutableSet(Arrays.copyOf(elements, distinct), hashSum, table, mask, distinct);
    }
}
