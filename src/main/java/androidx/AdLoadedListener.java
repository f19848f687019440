/*
 * Listener that is handed the LoadedAd itself once loading finishes.
 */
package androidx;

/**
 * Listens for a loaded ad.
 */
public interface AdLoadedListener {
    void onAdLoaded(LoadedAd ad);
}
