/*
 * ListenerAction that hands one loaded ad to a listener. The ad is fixed at construction, so every
 * target receives the same instance.
 */
package androidx;

public final class AdLoadedAction
  implements ListenerAction
{
  public final LoadedAd ad;
  
  public AdLoadedAction(LoadedAd ad)
  {
    this.ad = ad;
  }
  
  /**
   * The target must be an AdLoadedListener. It receives the stored LoadedAd through onAdLoaded.
   */
  @Override
  public final void runOn(Object target)
  {
    ((AdLoadedListener)target).onAdLoaded(ad);
  }
}
