package androidx;

/**
 * A loaded ad handed to listeners.
 */
public class LoadedAd {
}
