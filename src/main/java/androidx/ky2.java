package androidx;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.internal.client.zzdq;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Adapts a UnifiedNativeAdMapper to ux2. Views are unwrapped from yz with jf0.G and wrapped back
 * with jf0.G2.
 */
public final class ky2
  extends ux2
{
  private final UnifiedNativeAdMapper b;
  
  public ky2(UnifiedNativeAdMapper mapper)
  {
    b = mapper;
  }
  
  @Override
  public final void G1(yz viewWrapper)
  {
    // The wrapper must hold a View, or the cast throws ClassCastException.
    b.untrackView((View)jf0.G(viewWrapper));
  }
  
  @Override
  public final void I(yz viewWrapper)
  {
    b.handleClick((View)jf0.G(viewWrapper));
  }
  
  @Override
  public final boolean zzA()
  {
    return b.getOverrideClickHandling();
  }
  
  @Override
  public final boolean zzB()
  {
    return b.getOverrideImpressionRecording();
  }
  
  @Override
  public final void c2(yz containerWrapper, yz clickableWrapper, yz nonClickableWrapper)
  {
    // Both map wrappers must hold HashMaps, or the casts throw ClassCastException.
    HashMap clickableViews = (HashMap)jf0.G(clickableWrapper);
    HashMap nonClickableViews = (HashMap)jf0.G(nonClickableWrapper);
    b.trackViews((View)jf0.G(containerWrapper), clickableViews, nonClickableViews);
  }
  
  @Override
  public final double zze()
  {
    // A missing star rating is reported as -1.0 instead of null, so callers test for a negative
    // value.
    if (b.getStarRating() != null) {
      return b.getStarRating().doubleValue();
    }
    return -1.0D;
  }
  
  @Override
  public final float zzf()
  {
    return b.getMediaContentAspectRatio();
  }
  
  @Override
  public final float zzg()
  {
    return b.getCurrentTime();
  }
  
  @Override
  public final float zzh()
  {
    return b.getDuration();
  }
  
  @Override
  public final Bundle zzi()
  {
    return b.getExtras();
  }
  
  @Override
  public final zzdq zzj()
  {
    // Returns null when the mapper has no zzb object.
    if (b.zzb() != null) {
      return b.zzb().zza();
    }
    return null;
  }
  
  @Override
  public final bn2 zzk()
  {
    // This mapper never supplies a bn2, so this is always null.
    return null;
  }
  
  @Override
  public final jn2 zzl()
  {
    NativeAd.Image icon = b.getIcon();
    if (icon != null) {
      // Copies the icon into a tm2: drawable, URI, scale, then the values of zzb and zza.
      return new tm2(icon.getDrawable(), icon.getUri(), icon.getScale(), icon.zzb(), icon.zza());
    }
    return null;
  }
  
  @Override
  public final yz zzm()
  {
    View adChoicesContent = b.getAdChoicesContent();
    // Returns null instead of wrapping a missing view.
    if (adChoicesContent == null) {
      return null;
    }
    return jf0.G2(adChoicesContent);
  }
  
  @Override
  public final yz zzn()
  {
    View view = b.zza();
    if (view == null) {
      return null;
    }
    return jf0.G2(view);
  }
  
  @Override
  public final yz zzo()
  {
    Object content = b.zzc();
    if (content == null) {
      return null;
    }
    return jf0.G2(content);
  }
  
  @Override
  public final String zzp()
  {
    return b.getAdvertiser();
  }
  
  @Override
  public final String zzq()
  {
    return b.getBody();
  }
  
  @Override
  public final String zzr()
  {
    return b.getCallToAction();
  }
  
  @Override
  public final String zzs()
  {
    return b.getHeadline();
  }
  
  @Override
  public final String zzt()
  {
    return b.getPrice();
  }
  
  @Override
  public final String zzu()
  {
    return b.getStore();
  }
  
  @Override
  public final List zzv()
  {
    List images = b.getImages();
    // The result is never null: it is empty when the mapper reports no images.
    ArrayList list = new ArrayList();
    if (images != null)
    {
      Iterator iterator = images.iterator();
      while (iterator.hasNext())
      {
        NativeAd.Image image = (NativeAd.Image)iterator.next();
        list.add(new tm2(image.getDrawable(), image.getUri(), image.getScale(), image.zzb(), image.zza()));
      }
    }
    return list;
  }
  
  @Override
  public final void zzx()
  {
    b.recordImpression();
  }
}
