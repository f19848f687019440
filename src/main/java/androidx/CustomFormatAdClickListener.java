/*
 * Internal click callback, naming the asset that was clicked on the ad.
 */
package androidx;

/**
 * Told of a click on an asset of a custom-format ad.
 */
public interface CustomFormatAdClickListener {
    void onCustomClick(InternalCustomFormatAd ad, String assetName);
}
