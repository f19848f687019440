package androidx;

import android.content.Context;

/**
 * A mediation adapter that reports its failures as ij5.
 */
public interface yj5 {
    /** Sets the enabled flag. */
    void x(boolean enabled) throws ij5;

    /** Gives the adapter its context. */
    void A(Context context) throws ij5;
}
