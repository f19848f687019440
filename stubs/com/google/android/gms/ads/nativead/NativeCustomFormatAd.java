// Stand-in for Google Mobile Ads: nativead.NativeCustomFormatAd and its listeners.
package com.google.android.gms.ads.nativead;

/**
 * No methods here, unlike the real interface, which gives asset text and images.
 */
public interface NativeCustomFormatAd {
    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
