package androidx;

import android.content.res.Resources;

/** Screen measures for animations. */
final class y81 {
    private y81() {
    }

    /** Pixels per density-independent pixel. */
    static float e() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
