package androidx;

import java.io.File;

/** Told how much of a url the proxy has cached. */
interface o9 {

    /** percents of url are in file; 100 once it is complete. */
    void a(File file, String url, int percents);
}
