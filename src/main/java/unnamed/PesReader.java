/*
 * Holds per-stream state for reading PES packets: the reader that receives the payload, the
 * timestamp adjuster, a 64-byte header bit buffer, PTS and DTS presence flags, a first-DTS flag
 * and a time in microseconds.
 */
package unnamed;

import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ts.ElementaryStreamReader;

public final class PesReader {
    public final ElementaryStreamReader elementaryStreamReader;
    public final TimestampAdjuster timestampAdjuster;
    public final ParsableBitArray headerBits = new ParsableBitArray(new byte[64]);
    public boolean hasPts;
    public boolean hasDts;
    public boolean seenFirstDts;
    public long timeUs;

    public PesReader(ElementaryStreamReader elementaryStreamReader, TimestampAdjuster timestampAdjuster) {
        this.elementaryStreamReader = elementaryStreamReader;
        this.timestampAdjuster = timestampAdjuster;
    }
}
