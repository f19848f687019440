/*
 * Single-method interface, so each lifecycle call can be wrapped as a lambda and replayed.
 */
package androidx;

import android.app.Application;

/** One activity lifecycle event, replayed to a callbacks object. */
interface ActivityLifecycleEvent {
    void replayTo(Application.ActivityLifecycleCallbacks callbacks);
}
