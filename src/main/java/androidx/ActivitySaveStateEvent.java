/*
 * Save-state event for ActivityLifecycleDispatcher. It holds the activity and outState that the
 * dispatcher received.
 */
package androidx;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Replays a save-state event for the stored activity and bundle.
 */
final class ActivitySaveStateEvent implements ActivityLifecycleEvent {
    final Activity activity;
    final Bundle outState;

    ActivitySaveStateEvent(ActivityLifecycleDispatcher owner, Activity activity, Bundle outState) {
        this.activity = activity;
        // The bundle is stored as given, not copied, so every callback writes into the one bundle
        // that the dispatcher was handed.
        this.outState = outState;
    }

    @Override
    public final void replayTo(Application.ActivityLifecycleCallbacks callbacks) {
        // The same Activity and Bundle instances are passed to every callback this is applied to.
        callbacks.onActivitySaveInstanceState(this.activity, this.outState);
    }
}
