package androidx;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public final class l03
{
  private NativeCustomFormatAd c;
  private final NativeCustomFormatAd.OnCustomFormatAdLoadedListener a;
  private final NativeCustomFormatAd.OnCustomClickListener b;
  
  public l03(NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener, NativeCustomFormatAd.OnCustomClickListener clickListener)
  {
    a = loadedListener;
    b = clickListener;
  }
  
  static NativeCustomFormatAd.OnCustomClickListener c(l03 holder)
  {
    return holder.b;
  }
  
  static NativeCustomFormatAd.OnCustomFormatAdLoadedListener d(l03 holder)
  {
    return holder.a;
  }
  
  static NativeCustomFormatAd e(l03 holder, fo2 ad)
  {
    return holder.f(ad);
  }
  
  /**
   * Creates the m03 wrapper once and returns that same instance afterwards. The ad argument
   * matters only on the first call. Synchronized so concurrent callers share one instance.
   */
  private final synchronized NativeCustomFormatAd f(fo2 ad)
  {
    NativeCustomFormatAd customAd = c;
    if (customAd != null) {
      return customAd;
    }
    customAd = new m03(ad);
    c = customAd;
    return customAd;
  }
  
  public final po2 a()
  {
    // Without a click listener no i03 is built, and null is returned.
    if (b == null) {
      return null;
    }
    return new i03(this, null);
  }
  
  public final so2 b()
  {
    return new k03(this, null);
  }
}
