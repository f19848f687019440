package androidx;

import android.content.Context;

/**
 * Prepares an adapter for loading.
 */
public interface z74 {
    void a(boolean enabled, Context context, gy3 params) throws y74;
}
