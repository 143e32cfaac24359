/*
 * Subtitle output buffer whose release hands it back through its owner's releaseOutputBuffer.
 * owner must be set before release is called.
 */
package unnamed;

import androidx.media3.extractor.text.SubtitleOutputBuffer;

public final class ReleasingSubtitleBuffer
extends SubtitleOutputBuffer {
    public SubtitleBufferOwner owner;

    @Override
    public final void release() {
        this.owner.releaseOutputBuffer(this);
    }
}
