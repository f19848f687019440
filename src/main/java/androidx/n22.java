package androidx;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Replays a save-state event for the stored activity and bundle.
 */
final class n22 implements p22 {
    final Activity a;
    final Bundle b;

    n22(q22 owner, Activity activity, Bundle bundle) {
        this.a = activity;
        this.b = bundle;
    }

    @Override
    public final void a(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        // The same Activity and Bundle instances are passed to every callback this is applied to.
        activityLifecycleCallbacks.onActivitySaveInstanceState(this.a, this.b);
    }
}
