/*
 * Serves every MediatedNativeAd call from the one UnifiedNativeAdMapper given at construction, so
 * answers always reflect the mapper's current state and nothing is cached. Views and maps arrive
 * inside IObjectWrapper binders and are unwrapped and cast before forwarding. Views and objects
 * going back are wrapped in new ObjectWrapper instances. Image assets are copied into fresh
 * NativeAdImageData values on each call. Absent values become fixed answers: null for missing
 * views, icon or content, -1.0 for a rating and an empty list for images.
 */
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
 * Adapts a UnifiedNativeAdMapper to MediatedNativeAd. Views are unwrapped from IObjectWrapper with
 * ObjectWrapper.unwrap and wrapped back with ObjectWrapper.wrap.
 */
public final class NativeAdMapperAdapter
  extends MediatedNativeAd
{
  /**
   * Set once in the constructor and never replaced; the adapter keeps no other state.
   */
  private final UnifiedNativeAdMapper mapper;
  
  public NativeAdMapperAdapter(UnifiedNativeAdMapper mapper)
  {
    this.mapper = mapper;
  }
  
  @Override
  public final void untrackView(IObjectWrapper viewWrapper)
  {
    // The wrapper must hold a View, or the cast throws ClassCastException.
    mapper.untrackView((View)ObjectWrapper.unwrap(viewWrapper));
  }
  
  @Override
  public final void handleClick(IObjectWrapper viewWrapper)
  {
    // Same unwrap and cast as untrackView, so the wrapper must hold a View.
    mapper.handleClick((View)ObjectWrapper.unwrap(viewWrapper));
  }
  
  @Override
  public final boolean getOverrideClickHandling()
  {
    return mapper.getOverrideClickHandling();
  }
  
  @Override
  public final boolean getOverrideImpressionRecording()
  {
    return mapper.getOverrideImpressionRecording();
  }
  
  @Override
  public final void trackViews(IObjectWrapper containerWrapper, IObjectWrapper clickableWrapper, IObjectWrapper nonClickableWrapper)
  {
    // Both map wrappers must hold HashMaps, or the casts throw ClassCastException.
    HashMap clickableViews = (HashMap)ObjectWrapper.unwrap(clickableWrapper);
    HashMap nonClickableViews = (HashMap)ObjectWrapper.unwrap(nonClickableWrapper);
    // The container wrapper must hold a View; both maps are handed to the mapper as the same
    // objects, not copies.
    mapper.trackViews((View)ObjectWrapper.unwrap(containerWrapper), clickableViews, nonClickableViews);
  }
  
  @Override
  public final double getStarRating()
  {
    // A missing star rating is reported as -1.0 instead of null, so callers test for a negative
    // value.
    if (mapper.getStarRating() != null) {
      // Example: a rating of 4.5 is returned as 4.5.
      return mapper.getStarRating().doubleValue();
    }
    return -1.0D;
  }
  
  @Override
  public final float getMediaContentAspectRatio()
  {
    // Forwarded unchanged, like the current time and duration below.
    return mapper.getMediaContentAspectRatio();
  }
  
  @Override
  public final float getCurrentTime()
  {
    return mapper.getCurrentTime();
  }
  
  @Override
  public final float getDuration()
  {
    return mapper.getDuration();
  }
  
  @Override
  public final Bundle getExtras()
  {
    return mapper.getExtras();
  }
  
  @Override
  public final zzdq getVideoController()
  {
    // Returns null when the mapper has no video controller.
    if (mapper.zzb() != null) {
      // The chained call is made only after the first accessor returned non-null.
      return mapper.zzb().zza();
    }
    return null;
  }
  
  @Override
  public final NativeAdAttribution getAttribution()
  {
    // This mapper never supplies a NativeAdAttribution, so this is always null.
    return null;
  }
  
  @Override
  public final NativeAdImage getIcon()
  {
    // Read once into a local so the null test and the copy use the same image.
    NativeAd.Image icon = mapper.getIcon();
    if (icon != null) {
      // Copies the icon into a NativeAdImageData: drawable, URI, scale, width (zzb), height (zza).
      return new NativeAdImageData(icon.getDrawable(), icon.getUri(), icon.getScale(), icon.zzb(), icon.zza());
    }
    return null;
  }
  
  @Override
  public final IObjectWrapper getAdChoicesContent()
  {
    View adChoicesContent = mapper.getAdChoicesContent();
    // Returns null instead of wrapping a missing view.
    if (adChoicesContent == null) {
      return null;
    }
    // A new wrapper is made on each call; the receiver recovers the View with
    // ObjectWrapper.unwrap.
    return ObjectWrapper.wrap(adChoicesContent);
  }
  
  @Override
  public final IObjectWrapper getMediaView()
  {
    View view = mapper.zza();
    // Same null-or-wrap rule as getAdChoicesContent.
    if (view == null) {
      return null;
    }
    return ObjectWrapper.wrap(view);
  }
  
  @Override
  public final IObjectWrapper getNetworkAd()
  {
    Object content = mapper.zzc();
    if (content == null) {
      return null;
    }
    // Any object type is wrapped, not only Views; unwrap returns it with its own runtime type.
    return ObjectWrapper.wrap(content);
  }
  
  @Override
  public final String getAdvertiser()
  {
    return mapper.getAdvertiser();
  }
  
  @Override
  public final String getBody()
  {
    return mapper.getBody();
  }
  
  @Override
  public final String getCallToAction()
  {
    return mapper.getCallToAction();
  }
  
  @Override
  public final String getHeadline()
  {
    return mapper.getHeadline();
  }
  
  @Override
  public final String getPrice()
  {
    return mapper.getPrice();
  }
  
  @Override
  public final String getStore()
  {
    return mapper.getStore();
  }
  
  @Override
  public final List getImages()
  {
    List images = mapper.getImages();
    // The result is never null: it is empty when the mapper reports no images.
    ArrayList list = new ArrayList();
    if (images != null)
    {
      // Order is kept: three images give a three-element list in the same order.
      Iterator iterator = images.iterator();
      while (iterator.hasNext())
      {
        // Every element must be a NativeAd.Image, or this cast throws ClassCastException.
        NativeAd.Image image = (NativeAd.Image)iterator.next();
        // Fields are copied exactly as in getIcon.
        list.add(new NativeAdImageData(image.getDrawable(), image.getUri(), image.getScale(), image.zzb(), image.zza()));
      }
    }
    return list;
  }
  
  @Override
  public final void recordImpression()
  {
    // Forwarded; the adapter records nothing itself.
    mapper.recordImpression();
  }
}
