// Stand-in for AppLovin MAX: MaxReward, the reward granted by a rewarded ad.
package com.applovin.mediation;

/**
 * Empty in this stub; MAX's MaxReward gives getLabel and getAmount.
 */
public interface MaxReward {
}
