// Stand-in for AppLovin's bundled media player: ap, a multimap from keys to collections of values.
package com.applovin.exoplayer2.common.a;

import java.util.Collection;

public interface ap<K, V> {
    /** The values stored under a key, which may be null. */
    Collection<V> a(Object key);
}
