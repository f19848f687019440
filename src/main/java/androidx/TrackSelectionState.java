/*
 * Package-private mutable holder; callers read and assign videoSetting and audioSetting directly.
 */
package androidx;

/** The selector's current preferences; unset by default. */
final class TrackSelectionState {
    int videoSetting;
    String audioSetting;
}
