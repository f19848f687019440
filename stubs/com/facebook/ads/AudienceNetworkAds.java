// Stand-in for Audience Network: AudienceNetworkAds, start-up of the ad service.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /**
     * The stand-in needs no start-up: its ads are ready to load at once.
     */
    public static void initialize(Context context) {
    }
}
