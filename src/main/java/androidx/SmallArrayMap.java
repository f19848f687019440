/*
 * Stores keys and values at the same index in two arrays, searching them linearly. It suits a few
 * entries, and keeps the order in which keys were first added.
 */
package androidx;

import java.util.Arrays;
import java.util.Objects;

/** A small map keeping its keys and values in parallel arrays, in insertion order. */
class SmallArrayMap {
    /**
     * Both arrays start with room for 4 entries and always grow together, so each index refers to
     * the same entry in both.
     */
    private Object[] keys = new Object[4];
    private Object[] values = new Object[4];
    int size;

    /** Stores a value under a key, replacing the value a key already has. */
    public void put(Object key, Object value) {
        for (int i = 0; i < size; i++) {
            // Objects.equals lets a null key match an earlier null key.
            if (Objects.equals(keys[i], key)) {
                values[i] = value;
                return;
            }
        }
        // The arrays double when full. For example, a fifth new key grows them from 4 to 8 slots.
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        // size counts only filled slots, and slots past it are still free.
        values[size++] = value;
    }

    /** The key at an index. */
    static Object keyAt(SmallArrayMap owner, int index) {
        return owner.keys[index];
    }
}
