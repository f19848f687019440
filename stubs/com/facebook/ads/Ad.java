// Stand-in for Audience Network: Ad, the ad that a listener callback is about.
package com.facebook.ads;

/**
 * Empty in this stub; Audience Network's Ad declares loadAd, destroy and getPlacementId.
 */
public interface Ad {
}
