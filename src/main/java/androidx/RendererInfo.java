package androidx;

/** What a renderer plays. */
public interface RendererInfo {

    /** 1 for audio, 2 for video. */
    int getTrackType();
}
