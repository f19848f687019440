/*
 * Chooses tracks for two renderers from per-track support levels. A first pass over renderers 0
 * and 1 picks a video track by score, with pixel count and then bitrate breaking ties. A second
 * pass picks an audio track by score alone. Full support adds 1000 to a score, so any fully
 * supported track beats any partly supported one, and the two-slot result holds a
 * TrackSelectionResult or null per renderer.
 */
package androidx;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Picks at most one track of type 2 and one of type 1, looking only at renderers 0 and 1 and at
 * every track of each group.
 */
public final class TrackSelectorImpl extends TrackSelectorBase {
    private final AtomicReference<TrackSelectionState> state = new AtomicReference<>(new TrackSelectionState());

    public TrackSelectorImpl(TrackSelectorParams trackSelectorParams) {
    }

    @Override
    protected final SelectedTrack[] selectTracks(RendererInfo[] renderers, TrackGroupSet[] groupSets, int[][][] supports) throws TrackSelectionException {
        SelectedTrack[] selections = new SelectedTrack[2];
        boolean videoSelected = false;
        for (int renderer = 0; renderer < 2; renderer++) {
            // Reset for each renderer, like the other best-so-far values, so one renderer's choice
            // never affects the other's.
            int bestBitrate = -1;
            if (renderers[renderer].getTrackType() == 2) {
                if (!videoSelected) {
                    TrackGroupSet groupSet = groupSets[renderer];
                    int[][] groupSupports = supports[renderer];
                    int bestPixelCount = -1;
                    TrackGroupEntry bestGroup = null;
                    int bestTrack = 0;
                    int bestScore = 0;
                    for (int group = 0; group < groupSet.length; group++) {
                        TrackGroupEntry trackGroup = groupSet.get(group);
                        int trackCount = trackGroup.length;
                        // The list holds every index from 0 to trackCount - 1, so the contains
                        // check below is true for each track, and a usable video track scores 2,
                        // or 1002 when fully supported.
                        ArrayList<Integer> preferredTracks = new ArrayList<>(trackCount);
                        for (int track = 0; track < trackCount; track++) {
                            preferredTracks.add(track);
                        }
                        int[] trackSupports = groupSupports[group];
                        for (int track = 0; track < trackCount; track++) {
                            // Partly supported tracks (level 2) are still considered; unsupported
                            // ones are skipped.
                            if (isUsable(trackSupports[track], true)) {
                                FormatSupport format = trackGroup.getFormat(track);
                                boolean preferred;
                                if (preferredTracks.contains(track)) {
                                    int priority = format.priority;
                                    preferred = true;
                                } else {
                                    preferred = false;
                                }
                                int score;
                                if (!preferred) {
                                    score = 1;
                                } else {
                                    score = 2;
                                }
                                boolean withinLimits = isUsable(trackSupports[track], false);
                                if (withinLimits) {
                                    score += 1000;
                                }
                                // The first usable track always wins, because its score beats the
                                // starting bestScore of 0.
                                boolean better = score > bestScore;
                                if (score == bestScore) {
                                    // Ties are broken by pixel count first, then by bitrate.
                                    int comparison;
                                    if (format.getPixelCount() != bestPixelCount) {
                                        comparison = compareDefined(format.getPixelCount(), bestPixelCount);
                                    } else {
                                        comparison = compareDefined(format.bitrate, bestBitrate);
                                    }
                                    // When the track is within limits, the larger pixel count or
                                    // bitrate wins; otherwise the smaller wins. Example: two fully
                                    // supported tracks with pixel counts 921600 then 2073600 both
                                    // score 1002, compareDefined gives 1152000 > 0, and the second
                                    // replaces the first.
                                    better = withinLimits && preferred ? comparison > 0 : comparison < 0;
                                }
                                if (better) {
                                    bestBitrate = format.bitrate;
                                    bestPixelCount = format.getPixelCount();
                                    bestScore = score;
                                    bestTrack = track;
                                    bestGroup = trackGroup;
                                }
                            }
                        }
                    }
                    TrackSelectionResult result;
                    // Null when no group offered a usable track.
                    if (bestGroup == null) {
                        result = null;
                    } else {
                        result = new TrackSelectionResult(bestGroup, bestTrack, 0, null);
                    }
                    selections[renderer] = result;
                    // A null result leaves videoSelected false, so renderer 1 still gets a turn if
                    // it is type 2; a non-null result makes the loop skip it.
                    videoSelected = result != null;
                }
                int groupCount = groupSets[renderer].length;
            }
        }
        boolean audioSelected = false;
        for (int renderer = 0; renderer < 2; renderer++) {
            if (renderers[renderer].getTrackType() == 1 && !audioSelected) {
                TrackGroupSet groupSet = groupSets[renderer];
                int[][] groupSupports = supports[renderer];
                int bestScore = 0;
                int bestGroupIndex = -1;
                int bestTrack = -1;
                for (int group = 0; group < groupSet.length; group++) {
                    TrackGroupEntry trackGroup = groupSet.get(group);
                    int[] trackSupports = groupSupports[group];
                    for (int track = 0; track < trackGroup.length; track++) {
                        if (isUsable(trackSupports[track], true)) {
                            FormatSupport format = trackGroup.getFormat(track);
                            // Bit 0 of selectionFlags raises the base score from 1 to 2, and full
                            // support adds 1000. Example: a flagged, partly supported track scores
                            // 2 and loses to an unflagged, fully supported one at 1001.
                            int score = (format.selectionFlags & 1) == 0 ? 1 : 2;
                            boolean withinLimits = isUsable(trackSupports[track], false);
                            if (withinLimits) {
                                score += 1000;
                            }
                            // Strictly greater, so on a tie the earliest track is kept.
                            if (score > bestScore) {
                                bestGroupIndex = group;
                                bestTrack = track;
                                bestScore = score;
                            }
                        }
                    }
                }
                // bestGroupIndex stays -1 only when no track in any group was usable.
                selections[renderer] = bestGroupIndex == -1 ? null : new TrackSelectionResult(groupSet.get(bestGroupIndex), bestTrack, 0, null);
                audioSelected = selections[renderer] != null;
            }
        }
        return selections;
    }

    /**
     * Checks the low two bits of a support value: level 3 is always usable, level 2 only when
     * acceptPartial is true, and 0 or 1 never. Example: support 6 is level 2, so it passes the
     * call with true but not the within-limits call with false.
     */
    protected static boolean isUsable(int support, boolean acceptPartial) {
        int level = support & 3;
        int usable = 1;
        if (level != 3 && (!acceptPartial || level != 2)) {
            usable = 0;
        }
        return usable != 0;
    }

    // Compares two values where -1 means "unset"; a set value ranks above an unset one.
    private static int compareDefined(int first, int second) {
        int result = -1;
        if (first == -1) {
            if (second == -1) {
                return 0;
            }
        } else {
            if (second != -1) {
                // When both values are set, the plain difference orders them by its sign. Example:
                // compareDefined(5, -1) is 1 and compareDefined(-1, 5) is -1.
                return first - second;
            }
            result = 1;
        }
        return result;
    }
}
