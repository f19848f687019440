/*
 * A loader driven by playback position: it is told to continue loading or re-evaluate its buffer,
 * and reports its buffered and next-load positions.
 */
package androidx;

/** A loader that the player drives by position. */
public interface SequenceableLoader {

    boolean continueLoading(long position);

    void reevaluateBuffer(long position);

    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean isLoading();
}
