package androidx;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * A multimap kept in a map from each key to a collection of its values; the collections come
 * from {@link #g}. The map and key set views are made once, through {@link #d} and {@link #e}.
 */
abstract class jy5 implements bz5 {
    private final Map map;
    private Map asMap;
    private Set keySet;

    jy5(Map map) {
        this.map = map;
    }

    abstract Map d();

    abstract Set e();

    /** A new, empty collection for the values of one key. */
    protected abstract Collection g();

    /** Adds a value under a key; false when the key's collection refused it. */
    public boolean put(Object key, Object value) {
        Collection values = (Collection) map.get(key);
        if (values == null) {
            values = g();
            map.put(key, values);
        }
        return values.add(value);
    }

    @Override
    public Map a() {
        if (asMap == null) {
            asMap = d();
        }
        return asMap;
    }

    public Set keySet() {
        if (keySet == null) {
            keySet = e();
        }
        return keySet;
    }

    /** A read-only view of the map from keys to value collections. */
    final Map p() {
        return Collections.unmodifiableMap(map);
    }

    /** A read-only view of the keys. */
    final Set q() {
        return Collections.unmodifiableSet(map.keySet());
    }
}
