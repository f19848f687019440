package androidx;

import java.io.File;

/** Told how much of a url the proxy has cached. */
interface CacheListener {

    /** percents of url are in file; 100 once it is complete. */
    void onCacheAvailable(File file, String url, int percents);
}
