/*
 * Supplies the completer-side setup for a recorder's encoding futures: kind 0 wires the video
 * encoder, any other kind wires the audio source and audio encoder. Each registers callbacks that
 * hold the completer and run on the recorder's executor, then returns a label for the future.
 */
package unnamed;

import androidx.camera.video.Recorder;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class RecordingResolver implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Recorder recorder;
    public final androidx.camera.video.m videoOutput;

    public RecordingResolver(Recorder recorder, androidx.camera.video.m videoOutput, int i) {
        this.kind = i;
        this.recorder = recorder;
        this.videoOutput = videoOutput;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int i = this.kind;
        final androidx.camera.video.m videoOutput = this.videoOutput;
        final Recorder recorder = this.recorder;
        switch (i) {
            case 0:
                recorder.F.setEncoderCallback(new RecorderEncoderCallback(recorder, completer, videoOutput), recorder.e);
                // The returned string only names the future for debugging.
                return "videoEncodingFuture";
            default: {
                int profileSource = Recorder.VIDEO_CAPABILITIES_SOURCE_CAMCORDER_PROFILE;
                // One handler is shared by the audio source callback and the audio encoder
                // callback, so either path can settle the same completer.
                final RecorderCompleterHandler handler = new RecorderCompleterHandler(3, recorder, completer);
                AudioSource audioSource = recorder.E;
                Executor executor = recorder.e;
                audioSource.setAudioSourceCallback(executor, new RecorderAudioSourceCallback(recorder, handler));
                recorder.H.setEncoderCallback(new androidx.camera.video.j(recorder, completer, handler, videoOutput), executor);
                return "audioEncodingFuture";
            }
        }
    }
}
