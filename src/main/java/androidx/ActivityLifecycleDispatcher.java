/*
 * Fans out activity lifecycle callbacks. Each override wraps its call as an
 * ActivityLifecycleEvent, either a lambda or a named event class, and dispatch replays that event
 * to every registered callbacks object in the order they were added.
 */
package androidx;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Passes each activity lifecycle event it gets on to every callbacks object added to it. */
final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * Copy-on-write, so dispatch iterates over a snapshot. Callbacks added during a dispatch miss
     * that event, and no ConcurrentModificationException occurs. Duplicates are kept, so an object
     * added twice gets every event twice.
     */
    private final List<Application.ActivityLifecycleCallbacks> callbacks = new CopyOnWriteArrayList<>();

    void add(Application.ActivityLifecycleCallbacks callbacks) {
        this.callbacks.add(callbacks);
    }

    private void dispatch(ActivityLifecycleEvent event) {
        for (Application.ActivityLifecycleCallbacks each : callbacks) {
            event.replayTo(each);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The lambda serves as an ActivityLifecycleEvent because that interface has a single
        // method. It captures the activity and bundle and replays them unchanged to each callbacks
        // object.
        dispatch(c -> c.onActivityCreated(activity, savedInstanceState));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        dispatch(c -> c.onActivityStarted(activity));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dispatch(c -> c.onActivityResumed(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dispatch(new ActivityPausedEvent(this, activity));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        dispatch(c -> c.onActivityStopped(activity));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        dispatch(new ActivitySaveStateEvent(this, activity, outState));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        dispatch(c -> c.onActivityDestroyed(activity));
    }
}
