package androidx;

import java.lang.ref.WeakReference;

final class l04
  implements Runnable
{
  private final WeakReference b;
  
  l04(m04 target, k04 parent)
  {
    b = new WeakReference(target);
  }
  
  @Override
  public final void run()
  {
    // The target is held weakly. If it has been collected, run does nothing.
    n34 target = (m04)b.get();
    if (target != null) {
      target.B0(listener -> ((n04)listener).zza());
    }
  }
}
