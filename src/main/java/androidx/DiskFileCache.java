package androidx;

import java.io.File;

/** Files cached on disk under keys. */
public interface DiskFileCache {
    /** The file cached under the key, or null when there is none. */
    File get(CacheKey key);
}
