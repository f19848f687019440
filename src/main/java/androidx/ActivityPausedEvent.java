/*
 * Pause event for ActivityLifecycleDispatcher. It keeps the activity it is given and replays
 * onActivityPaused with that activity to any callbacks object.
 */
package androidx;

import android.app.Activity;
import android.app.Application;

final class ActivityPausedEvent
  implements ActivityLifecycleEvent
{
  final Activity activity;
  
  ActivityPausedEvent(ActivityLifecycleDispatcher dispatcher, Activity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Reports the stored activity as paused to each callbacks object it is given.
   */
  @Override
  public final void replayTo(Application.ActivityLifecycleCallbacks callbacks)
  {
    callbacks.onActivityPaused(activity);
  }
}
