// Stand-in for IronSource: Placement, the placement a rewarded video was shown for.
package com.ironsource.mediationsdk.model;

/**
 * Empty, unlike IronSource's Placement, which holds the placement and reward names and the reward
 * amount.
 */
public class Placement {
}
