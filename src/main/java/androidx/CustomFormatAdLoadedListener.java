/*
 * Internal load callback, receiving the internal form of the ad.
 */
package androidx;

/**
 * Told of a loaded custom-format ad.
 */
public interface CustomFormatAdLoadedListener {
    void onCustomFormatAdLoaded(InternalCustomFormatAd ad);
}
