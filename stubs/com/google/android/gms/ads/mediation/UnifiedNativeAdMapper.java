// Stand-in for Google Mobile Ads: mediation.UnifiedNativeAdMapper, the assets and view hooks of a
// mediated native ad. A network's mapper fills the fields and overrides the hooks it handles.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;
import java.util.Map;

public abstract class UnifiedNativeAdMapper {
    /**
     * Subclasses set these fields directly, whereas the real mapper offers public setters such as
     * setHeadline.
     */
    protected String headline;
    protected String body;
    protected String callToAction;
    protected String advertiser;
    protected String price;
    protected String store;
    protected Double starRating;
    protected NativeAd.Image icon;
    protected List<NativeAd.Image> images;
    protected View adChoicesContent;
    protected View mediaView;
    protected Object networkAd;
    protected VideoController videoController;
    protected Bundle extras = new Bundle();
    protected boolean overrideClickHandling;
    protected boolean overrideImpressionRecording;
    protected float mediaContentAspectRatio;
    protected float currentTime;
    protected float duration;

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getPrice() {
        return price;
    }

    public String getStore() {
        return store;
    }

    public Double getStarRating() {
        return starRating;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }

    public View getAdChoicesContent() {
        return adChoicesContent;
    }

    /** The media view. */
    public View zza() {
        return mediaView;
    }

    public VideoController zzb() {
        return videoController;
    }

    /** The network's own ad object. */
    public Object zzc() {
        return networkAd;
    }

    public Bundle getExtras() {
        return extras;
    }

    public boolean getOverrideClickHandling() {
        return overrideClickHandling;
    }

    public boolean getOverrideImpressionRecording() {
        return overrideImpressionRecording;
    }

    public float getMediaContentAspectRatio() {
        return mediaContentAspectRatio;
    }

    public float getCurrentTime() {
        return currentTime;
    }

    public float getDuration() {
        return duration;
    }

    public void handleClick(View view) {
    }

    public void recordImpression() {
    }

    public void trackViews(View containerView, Map<String, View> clickableViews, Map<String, View> nonClickableViews) {
    }

    public void untrackView(View view) {
    }
}
