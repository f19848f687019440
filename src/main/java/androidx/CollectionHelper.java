package androidx;

import java.util.Collection;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CollectionHelper<K, V> {
    /**
     * Forwards to source.get; key may be null.
     */
    public static Collection getCollection(com.google.common.collect.Multimap source, @NullableDecl Object key) {
        return source.get(key);
    }
}
