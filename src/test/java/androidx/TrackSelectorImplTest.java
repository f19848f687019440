/*
 * Checks which group and track TrackSelectorImpl picks for each renderer from a support table
 * indexed by renderer, group and track. Renderers are lambdas that return a type: 2 for the video
 * groups here and 1 for the audio groups. Audio formats carry -1 for size and bitrate.
 */
package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class TrackSelectorImplTest {
    /**
     * Every group built here holds a single track.
     */
    private static TrackGroupSet groups(FormatSupport... firstTracks) {
        TrackGroupEntry[] entries = new TrackGroupEntry[firstTracks.length];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new TrackGroupEntry(firstTracks[i]);
        }
        return new TrackGroupSet(entries);
    }

    private static FormatSupport format(int width, int height, int bitrate, int selectionFlags) {
        // The fourth value is the selection flags; 1 marks the audio tracks that the tests expect
        // to be preferred.
        return new FormatSupport(width, height, bitrate, selectionFlags, 0);
    }

    @Test
    public void fullSupportWinsThenLargerPictureThenBitrateAndDefaultAudio() throws Exception {
        TrackGroupSet videos = groups(format(3840, 2160, 9000, 0), format(1280, 720, 3000, 0), format(1920, 1080, 1000, 0), format(1920, 1080, 2000, 0));
        TrackGroupSet audios = groups(format(-1, -1, -1, 0), format(-1, -1, -1, 1), format(-1, -1, -1, 1), format(-1, -1, -1, 1));
        // Video: group 0's 4K has only support 2. Among the rest, 0x13 counts like 3, 1080p beats
        // 720p, and of the two 1080p groups the 2000 bitrate wins, so group 3. Audio: group 0
        // lacks flag 1 and group 1 has support 2; groups 2 and 3 tie, and the first, 2, is kept.
        SelectedTrack[] picks = new TrackSelectorImpl(new TrackSelectorParams()).selectTracks(new RendererInfo[] {() -> 2, () -> 1},
                new TrackGroupSet[] {videos, audios}, new int[][][] {{{2}, {3}, {3}, {0x13}}, {{3}, {2}, {3}, {3}}});
        assertSame(videos.get(3), ((TrackSelectionResult) picks[0]).group);
        assertSame(audios.get(2), ((TrackSelectionResult) picks[1]).group);
    }

    @Test
    public void partialSupportPrefersSmallerPictureAndUnusableGivesNoPick() throws Exception {
        TrackGroupSet audios = groups(format(-1, -1, -1, 1), format(-1, -1, -1, 0));
        TrackGroupSet videos = groups(format(1920, 1080, 1000, 0), format(1280, 720, 1000, 0));
        // Audio support of 1 and 0 leaves no pick; with both videos at support 2, the smaller 720p
        // wins.
        SelectedTrack[] picks = new TrackSelectorImpl(new TrackSelectorParams()).selectTracks(new RendererInfo[] {() -> 1, () -> 2},
                new TrackGroupSet[] {audios, videos}, new int[][][] {{{1}, {0}}, {{2}, {2}}});
        assertNull(picks[0]);
        assertSame(videos.get(1), ((TrackSelectionResult) picks[1]).group);
    }

    @Test
    public void everyTrackOfAGroupIsConsidered() throws Exception {
        TrackGroupEntry video = new TrackGroupEntry(format(1280, 720, 3000, 0), format(3840, 2160, 9000, 0));
        TrackGroupEntry audio = new TrackGroupEntry(format(-1, -1, -1, 0), format(-1, -1, -1, 1));
        SelectedTrack[] picks = new TrackSelectorImpl(new TrackSelectorParams()).selectTracks(new RendererInfo[] {() -> 2, () -> 1},
                new TrackGroupSet[] {new TrackGroupSet(video), new TrackGroupSet(audio)}, new int[][][] {{{3, 3}}, {{3, 3}}});
        assertEquals(1, ((TrackSelectionResult) picks[0]).track);
        assertEquals(1, ((TrackSelectionResult) picks[1]).track);
    }
}
