/*
 * Keeps the app's loaded and click listeners and creates the forwarders that the internal ad side
 * calls. Both forwarders reach the listeners through the static accessors and ask for the ad
 * through getCustomAd, so the app sees one CustomFormatAdWrapper per holder, created lazily from
 * the first internal ad forwarded.
 */
package androidx;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public final class CustomFormatAdListenerHolder
{
  /**
   * Null until the first forward creates it; guarded by the holder's monitor.
   */
  private NativeCustomFormatAd customAd;
  private final NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener;
  private final NativeCustomFormatAd.OnCustomClickListener clickListener;
  
  public CustomFormatAdListenerHolder(NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener, NativeCustomFormatAd.OnCustomClickListener clickListener)
  {
    this.loadedListener = loadedListener;
    this.clickListener = clickListener;
  }
  
  /**
   * Static so the forwarders, in their own classes, can read the private fields.
   */
  static NativeCustomFormatAd.OnCustomClickListener getClickListener(CustomFormatAdListenerHolder holder)
  {
    return holder.clickListener;
  }
  
  static NativeCustomFormatAd.OnCustomFormatAdLoadedListener getLoadedListener(CustomFormatAdListenerHolder holder)
  {
    return holder.loadedListener;
  }
  
  static NativeCustomFormatAd getCustomAd(CustomFormatAdListenerHolder holder, InternalCustomFormatAd ad)
  {
    return holder.getOrCreateCustomAd(ad);
  }
  
  /**
   * Creates the CustomFormatAdWrapper once and returns that same instance afterwards. The ad
   * argument matters only on the first call. Synchronized so concurrent callers share one instance.
   */
  private final synchronized NativeCustomFormatAd getOrCreateCustomAd(InternalCustomFormatAd ad)
  {
    if (customAd != null) {
      return customAd;
    }
    customAd = new CustomFormatAdWrapper(ad);
    return customAd;
  }
  
  public final CustomFormatAdClickListener newClickForwarder()
  {
    // Without a click listener no CustomClickForwarder is built, and null is returned.
    if (clickListener == null) {
      return null;
    }
    return new CustomClickForwarder(this, null);
  }
  
  /**
   * Unlike the click side, a forwarder is always returned, even with no loaded listener set.
   */
  public final CustomFormatAdLoadedListener newLoadedForwarder()
  {
    return new CustomFormatAdLoadedForwarder(this, null);
  }
}
