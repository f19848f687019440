/*
 * NONE is the only instance; the private constructor allows no other.
 */
package androidx;

/** Ad layout of a period. */
public final class AdPlaybackState {
    /** A period without ads. */
    public static final AdPlaybackState NONE = new AdPlaybackState();

    private AdPlaybackState() {
    }
}
