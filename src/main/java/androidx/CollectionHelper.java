package androidx;

import java.util.Collection;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CollectionHelper<K, V> {
    /**
     * Forwards to source.a; key may be null.
     */
    public static Collection getCollection(com.applovin.exoplayer2.common.a.ap source, @NullableDecl Object key) {
        return source.a(key);
    }
}
