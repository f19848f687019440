package androidx;

/** Live playback settings of a media item. */
public final class LiveConfiguration {
}
