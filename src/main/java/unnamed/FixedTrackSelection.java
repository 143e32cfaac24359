/*
 * Media3 track selection that never changes its choice. The index, reason and data getters return
 * constants, and updateSelectedTrack ignores playback progress, so the choice holds for the whole
 * playback.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.exoplayer.trackselection.BaseTrackSelection;

import java.util.List;

/**
 * A track selection that always selects the first of its tracks.
 */
public final class FixedTrackSelection extends BaseTrackSelection {

  public FixedTrackSelection(TrackGroup group, int[] tracks) {
    super(group, tracks);
  }

  // TrackSelection implementation.

  @Override
  public int getSelectedIndex() {
    // BaseTrackSelection sorts the given tracks by descending bitrate, so index 0 is the
    // highest-bitrate track, not necessarily tracks[0].
    return 0;
  }

  @Override
  public int getSelectionReason() {
    // 0 is C.SELECTION_REASON_UNKNOWN.
    return 0;
  }

  @Override
  public Object getSelectionData() {
    return null;
  }

  @Override
  public void updateSelectedTrack(
      long playbackPositionUs,
      long bufferedDurationUs,
      long availableDurationUs,
      List queue,
      MediaChunkIterator[] mediaChunkIterators) {
    // Do nothing.
  }

}
