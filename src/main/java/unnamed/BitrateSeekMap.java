/*
 * A media3 SeekMap that also exposes average bitrate, data end position and getTimeUs.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;

public interface BitrateSeekMap extends SeekMap {
    int getAverageBitrate();

    long getDataEndPosition();

    long getTimeUs(long j);
}
