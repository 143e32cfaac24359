/*
 * Bridges encoder events to a Recorder and a future completer: an encode error fails the future,
 * an encode stop completes it with null, and output config updates are stored in recorder.G. Video
 * data goes to recorder.F while recorder.C is set. Otherwise it is dropped while recorder.r is
 * true, or cached as a keyframe until the muxer can start. Every buffer that is not kept in
 * recorder.V is closed here.
 */
package unnamed;

import androidx.camera.core.Logger;
import androidx.camera.video.Recorder;
import androidx.camera.video.internal.encoder.EncodeException;
import androidx.camera.video.internal.encoder.EncodedData;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.camera.video.internal.encoder.OutputConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class RecorderEncoderCallback implements EncoderCallback {

    public final Recorder recorder;
    public final CallbackToFutureAdapter.Completer completer;
    public final androidx.camera.video.m record;

    public RecorderEncoderCallback(Recorder recorder, CallbackToFutureAdapter.Completer completer, androidx.camera.video.m record) {
        this.recorder = recorder;
        this.completer = completer;
        this.record = record;
    }

    @Override // androidx.camera.video.internal.encoder.EncoderCallback
    public final void onEncodeError(EncodeException encodeException) {
        this.completer.setException(encodeException);
    }

    @Override // androidx.camera.video.internal.encoder.EncoderCallback
    public final void onEncodeStart() {
    }

    @Override // androidx.camera.video.internal.encoder.EncoderCallback
    public final void onEncodeStop() {
        this.completer.set(null);
    }

    @Override // androidx.camera.video.internal.encoder.EncoderCallback
    public final void onEncodedData(EncodedData encodedData) {
        boolean replacedCached;
        Recorder recorder = this.recorder;
        // While recorder.C is non-null, buffers go straight to recorder.F and are closed
        // afterwards even if that call throws, with any close failure added as suppressed.
        if (recorder.C != null) {
            try {
                androidx.camera.video.m record = this.record;
                recorder.F(encodedData, record);
            } catch (Throwable th) {
                if (encodedData != null) {
                    try {
                        encodedData.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            encodedData.close();
            return;
        }
        if (recorder.r) {
            Logger.d("Recorder", "Drop video data since recording is stopping.");
            encodedData.close();
            return;
        }
        // At most one keyframe is cached: any older one is closed and cleared first, so replacing
        // it leaks no buffer.
        EncodedData cachedKeyFrame = recorder.V;
        if (cachedKeyFrame != null) {
            cachedKeyFrame.close();
            recorder.V = null;
            replacedCached = true;
        } else {
            replacedCached = false;
        }
        // Before the muxer starts, a frame that is not a keyframe is closed and dropped, and a new
        // keyframe is requested from recorder.F.
        if (!encodedData.isKeyFrame()) {
            if (replacedCached) {
                Logger.d("Recorder", "Dropped cached keyframe since we have new video data and have not yet received audio data.");
            }
            Logger.d("Recorder", "Dropped video data since muxer has not yet started and data is not a keyframe.");
            recorder.F.requestKeyFrame();
            encodedData.close();
            return;
        }
        // Ownership passes to recorder.V here, which is why this path does not close the buffer.
        recorder.V = encodedData;
        // recorder.x starts the muxer at once when recorder.g() is false or recorder.W is not
        // empty; otherwise the keyframe stays cached, as the log below reports, until audio
        // arrives.
        if (!recorder.g() || !recorder.W.isEmpty()) {
            Logger.d("Recorder", "Received video keyframe. Starting muxer...");
            androidx.camera.video.m record2 = this.record;
            recorder.x(record2);
            return;
        }
        if (replacedCached) {
            Logger.d("Recorder", "Replaced cached video keyframe with newer keyframe.");
        } else {
            Logger.d("Recorder", "Cached video keyframe while we wait for first audio sample before starting muxer.");
        }
    }

    @Override // androidx.camera.video.internal.encoder.EncoderCallback
    public final void onOutputConfigUpdate(OutputConfig outputConfig) {
        this.recorder.G = outputConfig;
    }
}
