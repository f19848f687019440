package androidx;

/** The track chosen for a renderer. */
public interface SelectedTrack {
}
