/*
 * One step run before an adapter loads; it may fail with AdapterLoadException.
 */
package androidx;

import android.content.Context;

/**
 * Prepares an adapter for loading.
 */
public interface AdapterLoadPreparer {
    void prepare(boolean enabled, Context context, AdLoadParams params) throws AdapterLoadException;
}
