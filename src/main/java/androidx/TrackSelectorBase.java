package androidx;

/** Chooses, for each renderer, a track among the groups each renderer can play. */
public abstract class TrackSelectorBase {

    /**
     * supports[renderer][group][track] holds the renderer's support of that track; its low two bits
     * are the support level.
     */
    protected abstract SelectedTrack[] selectTracks(RendererInfo[] renderers, TrackGroupSet[] groupSets, int[][][] supports) throws TrackSelectionException;
}
