/*
 * Stores a multimap as a map from each key to a collection of its values. put looks up the key's
 * collection and creates it on the key's first put. The asMap and keySet views are built by
 * subclasses on their first request and then cached, while the unmodifiable views wrap the same
 * backing map.
 */
package androidx;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * A multimap kept in a map from each key to a collection of its values; the collections come
 * from {@link #createCollection}. The map and key set views are made once, through
 * {@link #createAsMap} and {@link #createKeySet}.
 */
abstract class AbstractMapBasedMultimap implements Multimap {
    /**
     * Backing map owned by this multimap. put and both unmodifiable views work on it directly, so
     * those views show puts made after they were obtained.
     */
    private final Map map;
    private Map asMap;
    private Set keySet;

    AbstractMapBasedMultimap(Map map) {
        this.map = map;
    }

    abstract Map createAsMap();

    abstract Set createKeySet();

    /** A new, empty collection for the values of one key. */
    protected abstract Collection createCollection();

    /** Adds a value under a key; false when the key's collection refused it. */
    public boolean put(Object key, Object value) {
        Collection values = (Collection) map.get(key);
        // On a key's first put, the new collection is stored before add runs. If add refuses the
        // value, the key stays mapped to an empty collection.
        if (values == null) {
            values = createCollection();
            map.put(key, values);
        }
        return values.add(value);
    }

    @Override
    public Map asMap() {
        // Built on the first call and returned on every later call, so createAsMap runs once per
        // instance as long as calls don't overlap.
        if (asMap == null) {
            asMap = createAsMap();
        }
        return asMap;
    }

    public Set keySet() {
        if (keySet == null) {
            keySet = createKeySet();
        }
        return keySet;
    }

    /** A read-only view of the map from keys to value collections. */
    final Map unmodifiableAsMap() {
        return Collections.unmodifiableMap(map);
    }

    /** A read-only view of the keys. */
    final Set unmodifiableKeySet() {
        return Collections.unmodifiableSet(map.keySet());
    }
}
