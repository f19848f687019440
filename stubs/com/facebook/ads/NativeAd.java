// Stand-in for Audience Network: NativeAd, a plain native ad made from the placement id.
package com.facebook.ads;

import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;
    private final int number;

    NativeAd(String placementId, int number) {
        this.placementId = placementId;
        this.number = number;
    }

    public String getAdvertiserName() {
        // Fixed text in this stub; Audience Network returns the advertiser's name from the loaded
        // ad.
        return "Audience Network native ad (stand-in)";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public String getAdSocialContext() {
        return "Placement " + placementId;
    }

    public String getAdBodyText() {
        return "Plain native ad " + number + " for placement " + placementId;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public boolean hasCallToAction() {
        return true;
    }

    /**
     * The plain ad has no clicks or impressions to track, so nothing is registered.
     */
    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
    }
}
