package androidx;

import android.app.Application;

/** One activity lifecycle event, replayed to a callbacks object. */
interface p22 {
    void a(Application.ActivityLifecycleCallbacks callbacks);
}
