/*
 * Holds reader state for NAL units on a track: a buffer preloaded with the NAL start code, a
 * four-byte buffer, a unit-type field, flags for SPS and PPS, and a sample size.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.NalUnitUtil;
import androidx.media3.extractor.TrackOutput;

public final class NalReader extends TrackOutputReader {

    public final ParsableByteArray startCodeBuffer;
    public final ParsableByteArray lengthBuffer;

    public int nalUnitType;
    public boolean seenSps;
    public boolean seenPps;
    public int sampleSize;

    public NalReader(TrackOutput output) {
        super(output);
        this.startCodeBuffer = new ParsableByteArray(NalUnitUtil.NAL_START_CODE);
        this.lengthBuffer = new ParsableByteArray(4);
    }
}
