/*
 * Delivers one VideoSink listener callback about the stored renderer, with kind choosing the
 * event: 0 reports the first rendered frame, and any other value reports a dropped frame.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.video.VideoSink;

public final class VideoSinkListenerNotifier implements Runnable {
    public final int kind;
    public final androidx.media3.exoplayer.video.e renderer;
    public final VideoSink.Listener listener;

    public VideoSinkListenerNotifier(androidx.media3.exoplayer.video.e eVar, VideoSink.Listener listener, int i) {
        this.kind = i;
        this.renderer = eVar;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.listener.onFirstFrameRendered(this.renderer);
                return;
            default:
                // checkStateNotNull throws IllegalStateException on a null renderer before the
                // dropped-frame callback; the first-frame branch has no such check.
                VideoSink videoSink = Assertions.checkStateNotNull(this.renderer);
                this.listener.onFrameDropped(videoSink);
                return;
        }
    }
}
