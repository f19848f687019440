// Stand-in for Google Mobile Ads: RewardItem, the reward granted by a rewarded ad.
package com.google.android.gms.ads.rewarded;

/**
 * Empty, whereas the real RewardItem gives the reward's type and amount.
 */
public class RewardItem {
}
