/*
 * Declares the operations of a media period: preparing with a MediaPeriodCallback, choosing
 * tracks, seeking, buffering and reporting load state, each taking or giving a long position.
 */
package androidx;

import java.io.IOException;

public interface MediaPeriod
  extends SequenceableLoader
{
  long seekToUs(long position);
  
  @Override
  boolean continueLoading(long position);
  
  void discardBuffer(long position, boolean toKeyframe);
  
  long getAdjustedSeekPositionUs(long position, SeekParameters parameters);
  
  @Override
  void reevaluateBuffer(long position);
  
  void prepare(MediaPeriodCallback callback, long position);
  
  long selectTracks(TrackSelection[] selections, boolean[] retainFlags, SampleStream[] streams, boolean[] resetFlags, long position);
  
  @Override
  long getBufferedPositionUs();
  
  @Override
  long getNextLoadPositionUs();
  
  long readDiscontinuity();
  
  TrackGroupArray getTrackGroups();
  
  void maybeThrowPrepareError()
    throws IOException;
  
  @Override
  boolean isLoading();
}
