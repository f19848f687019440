// Stand-in for AppLovin MAX: MaxAd, the ad that a listener callback is about.
package com.applovin.mediation;

/**
 * Empty in this stub; MAX's MaxAd offers getters such as getAdUnitId.
 */
public interface MaxAd {
}
