/*
 * Single-method callback that hands a ready Activity to its implementer.
 */
package androidx;

import android.app.Activity;

public interface ActivityCallback {
    void onActivityReady(Activity activity);
}
