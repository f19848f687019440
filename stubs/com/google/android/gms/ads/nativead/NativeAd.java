// Stand-in for Google Mobile Ads: NativeAd, a plain native ad made from the load request.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private final String adUnitId;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * These are fixed strings, whereas the real ad returns what the ad server sent.
     */
    public String getHeadline() {
        return "Google native ad (stand-in)";
    }

    public String getBody() {
        return "Plain native ad for ad unit " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return "Google Mobile Ads";
    }

    public MediaContent getMediaContent() {
        return new MediaContent("Media of the Google native ad for ad unit " + adUnitId);
    }

    /**
     * The plain ad has no icon, price, store or rating: these return null.
     */
    public Image getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
