/*
 * Reorders or drops the channels of PCM audio with encoding 2, whose samples queueInput reads as
 * two-byte shorts, following the index list in channelMap. onConfigure checks the map against the
 * input format and returns a new output format only when the channel count or order changes;
 * otherwise it returns NOT_SET. onFlush copies channelMap into activeChannelMap, which is the only
 * map queueInput reads, so a flush must come after configuring and before queueing input. onReset
 * clears both maps.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;
import androidx.media3.common.util.Assertions;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMappingAudioProcessor extends BaseAudioProcessor {
    /**
     * Entry j is the input channel copied into output channel j, and the array length is the
     * output channel count; null means onConfigure returns NOT_SET.
     */
    public int[] channelMap;
    /**
     * Snapshot taken at flush, so changes to channelMap reach queueInput only after the next
     * flush.
     */
    public int[] activeChannelMap;

    @Override
    public final AudioFormat onConfigure(final AudioFormat audioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        AudioFormat format;
        if (this.channelMap == null) {
            format = AudioFormat.NOT_SET;
        } else {
            final int encoding = audioFormat.encoding;
            if (encoding != 2) {
                throw new UnhandledAudioFormatException(audioFormat);
            }
            // Output differs from input if the channel count or the channel order changes
            int i = audioFormat.channelCount != this.channelMap.length ? 1 : 0;
            int channelIndex = 0;
            while (true) {
                final int[] channelMap = this.channelMap;
                if (channelIndex >= channelMap.length) {
                    break;
                }
                final int mappedChannel = channelMap[channelIndex];
                // An index past the input's channels rejects the format, e.g. map {2} with stereo
                // input.
                if (mappedChannel >= audioFormat.channelCount) {
                    throw new UnhandledAudioFormatException(audioFormat);
                }
                int reordered;
                if (mappedChannel != channelIndex) {
                    reordered = 1;
                } else {
                    reordered = 0;
                }
                i |= reordered;
                ++channelIndex;
            }
            // Example: stereo input with map {1,0} gets a new 2-channel format, while map {0,1}
            // leaves i at 0 and gives NOT_SET.
            if (i != 0) {
                format = new AudioFormat(audioFormat.sampleRate, this.channelMap.length, encoding);
            } else {
                format = AudioFormat.NOT_SET;
            }
        }
        return format;
    }

    @Override
    public final void onFlush() {
        this.activeChannelMap = this.channelMap;
    }

    @Override
    public final void onReset() {
        this.activeChannelMap = null;
        this.channelMap = null;
    }

    @Override
    public final void queueInput(final ByteBuffer byteBuffer) {
        final int[] checkNotNull = Assertions.checkNotNull(this.activeChannelMap);
        final int position = byteBuffer.position();
        final int limit = byteBuffer.limit();
        // Output size is the input frame count times the output frame size, e.g. 400 bytes of
        // 16-bit stereo at 4 bytes per frame with map {0} gives 100 frames of 2 bytes, 200 bytes.
        final ByteBuffer replaceOutputBuffer = this.replaceOutputBuffer((limit - position) / this.inputAudioFormat.bytesPerFrame * this.outputAudioFormat.bytesPerFrame);
        int i = position;
        while (i < limit) {
            for (int length = checkNotNull.length, j = 0; j < length; ++j) {
                // Output channel j reads the short at the frame start plus 2 bytes per mapped
                // input channel index, using absolute reads that leave the input position
                // unchanged.
                replaceOutputBuffer.putShort(byteBuffer.getShort(i + 2 * checkNotNull[j]));
            }
            i += this.inputAudioFormat.bytesPerFrame;
        }
        ((Buffer) byteBuffer).position(limit);
        ((Buffer) replaceOutputBuffer).flip();
    }
}
