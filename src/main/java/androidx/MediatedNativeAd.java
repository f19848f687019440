/*
 * Describes, as abstract methods, a native ad that a mediation network supplies: its text, images
 * and media, along with view tracking, click handling and impression recording. Views and network
 * objects cross this boundary wrapped as IObjectWrapper. The video controller uses the Google
 * Mobile Ads internal type zzdq, so subclasses tie this layer to that SDK.
 */
package androidx;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzdq;

import java.util.List;

/**
 * A mediated native ad as the ad layer reads it: views go in and out wrapped in IObjectWrapper.
 */
public abstract class MediatedNativeAd {
    /** Stops tracking the view. */
    public abstract void untrackView(IObjectWrapper view);

    /** Handles a click on the view. */
    public abstract void handleClick(IObjectWrapper view);

    public abstract boolean getOverrideClickHandling();

    public abstract boolean getOverrideImpressionRecording();

    /** Tracks the container with its clickable and non-clickable view maps. */
    public abstract void trackViews(IObjectWrapper container, IObjectWrapper clickableViews, IObjectWrapper nonClickableViews);

    /** Star rating, negative when absent. */
    public abstract double getStarRating();

    /**
     * Aspect ratio, current time and duration are all floats, and each subclass sets their units.
     */
    public abstract float getMediaContentAspectRatio();

    public abstract float getCurrentTime();

    public abstract float getDuration();

    public abstract Bundle getExtras();

    public abstract zzdq getVideoController();

    public abstract NativeAdAttribution getAttribution();

    /** The icon. */
    public abstract NativeAdImage getIcon();

    /** The AdChoices view. */
    public abstract IObjectWrapper getAdChoicesContent();

    /** The media view. */
    public abstract IObjectWrapper getMediaView();

    /** The network's ad object. */
    public abstract IObjectWrapper getNetworkAd();

    /**
     * The text fields of the ad; each subclass decides whether an absent one comes back as null or
     * empty.
     */
    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getHeadline();

    public abstract String getPrice();

    public abstract String getStore();

    /** The images, as NativeAdImage. */
    public abstract List getImages();

    /** Records an impression. */
    public abstract void recordImpression();
}
