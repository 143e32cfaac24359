/*
 * Per-track state for timestamp handling: a fixed track id, a TimestampAdjuster built with 0, a
 * reusable byte buffer, three flags and three microsecond times that start as C.TIME_UNSET.
 * resetState empties the buffer, sets firstPacketSeen and rewinds the input's peek position.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;

public final class PesTimestampState {

  public final int trackId;
  public final TimestampAdjuster timestampAdjuster;
  public final ParsableByteArray packetBuffer;

  public boolean firstPacketSeen;
  public boolean sawEndOfStream;
  public boolean resetPending;
  public long durationUs = C.TIME_UNSET;
  public long lastSampleTimeUs = C.TIME_UNSET;
  public long pendingSeekTimeUs = C.TIME_UNSET;

  public PesTimestampState(int trackId) {
    this.trackId = trackId;
    timestampAdjuster = new TimestampAdjuster(0);
    packetBuffer = new ParsableByteArray();
  }

  public final void resetState(ExtractorInput input) {
    packetBuffer.reset(Util.EMPTY_BYTE_ARRAY);
    firstPacketSeen = true;
    // Later peeks restart from the input's current read position instead of where earlier peeks
    // stopped.
    input.resetPeekPosition();
  }
}
