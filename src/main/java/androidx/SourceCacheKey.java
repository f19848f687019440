/*
 * Keys cached source data by a pair of keys, equal only when both parts are equal, with a hash
 * built from both to match. Neither part may be null, since equals calls their own equals.
 */
package androidx;

import java.util.Objects;

/** The cache key of source data: its source key under the request's signature. */
final class SourceCacheKey implements CacheKey {
    private final CacheKey sourceKey;
    private final CacheKey signature;

    SourceCacheKey(CacheKey sourceKey, CacheKey signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SourceCacheKey && sourceKey.equals(((SourceCacheKey) o).sourceKey)
                && signature.equals(((SourceCacheKey) o).signature);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourceKey, signature);
    }
}
