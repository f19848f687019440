package androidx;

import android.app.Activity;
import android.app.Application;

final class l22
  implements p22
{
  final Activity a;
  
  l22(q22 dispatcher, Activity activity)
  {
    a = activity;
  }
  
  /**
   * Reports the stored activity as paused to each callbacks object it is given.
   */
  @Override
  public final void a(Application.ActivityLifecycleCallbacks callbacks)
  {
    callbacks.onActivityPaused(a);
  }
}
