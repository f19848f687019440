/*
 * Three host lifecycle calls, each given the Context the ad view runs in.
 */
package androidx;

import android.content.Context;

/** The lifecycle calls an ad view gets from its host. */
public interface AdViewLifecycle {
    void onPause(Context context);

    void onResume(Context context);

    void onDestroy(Context context);
}
