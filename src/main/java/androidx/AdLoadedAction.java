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
   * The target must be an AdLoadedListener. It receives the stored LoadedAd through x.
   */
  @Override
  public final void runOn(Object target)
  {
    AdLoadedListener listener = (AdLoadedListener)target;
    LoadedAd ad = this.ad;
    listener.onAdLoaded(ad);
  }
}
