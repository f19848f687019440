package androidx;

import java.io.IOException;

public abstract interface MediaPeriod
  extends SequenceableLoader
{
  public abstract long seekToUs(long position);
  
  @Override
  public abstract boolean continueLoading(long position);
  
  public abstract void discardBuffer(long position, boolean flag);
  
  public abstract long getAdjustedSeekPositionUs(long position, SeekParameters parameters);
  
  @Override
  public abstract void reevaluateBuffer(long position);
  
  public abstract void prepare(MediaPeriodCallback callback, long position);
  
  public abstract long selectTracks(TrackSelection[] selections, boolean[] retainFlags, SampleStream[] streams, boolean[] resetFlags, long position);
  
  @Override
  public abstract long getBufferedPositionUs();
  
  @Override
  public abstract long getNextLoadPositionUs();
  
  public abstract long readDiscontinuity();
  
  public abstract TrackGroupArray getTrackGroups();
  
  public abstract void maybeThrowPrepareError()
    throws IOException;
  
  @Override
  public abstract boolean isLoading();
}
