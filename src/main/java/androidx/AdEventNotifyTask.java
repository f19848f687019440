/*
 * Runnable that calls onAdEvent on each listener of an AdEventListenerSet. It refers to the set
 * only through a weak reference, so a pending task does not keep the set alive.
 */
package androidx;

import java.lang.ref.WeakReference;

final class AdEventNotifyTask
  implements Runnable
{
  private final WeakReference listenersRef;
  
  AdEventNotifyTask(AdEventListenerSet target, AdEventScheduler parent)
  {
    listenersRef = new WeakReference(target);
  }
  
  @Override
  public final void run()
  {
    // The target is held weakly. If it has been collected, run does nothing.
    AdEventListenerSet target = (AdEventListenerSet)listenersRef.get();
    if (target != null) {
      target.runOnListeners(listener -> ((AdEventListener)listener).onAdEvent());
    }
  }
}
