package androidx;

/** Settings a track selector is built with. */
public final class TrackSelectorParams {
}
