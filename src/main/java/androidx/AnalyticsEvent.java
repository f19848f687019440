/*
 * AdsController.preload takes these constants as targets, and they compare by identity.
 */
package androidx;

/**
 * Screens the ads layer preloads for.
 */
public enum AnalyticsEvent {
    STORY_DETAILS
}
