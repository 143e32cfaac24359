/*
 * Audio source factory that builds a new AudioSource for each request from the given settings and
 * executor, passing null as the third argument.
 */
package unnamed;

import androidx.camera.video.internal.audio.AudioSettings;
import androidx.camera.video.internal.audio.AudioSource;

import java.util.concurrent.Executor;

public final class DefaultAudioSourceProvider implements AudioSourceProvider {
    public final ContextHolder contextHolder;

    @Override
    public final AudioSource createAudioSource(AudioSettings audioSettings, Executor executor) {
        return new AudioSource(audioSettings, executor, null);
    }

    public DefaultAudioSourceProvider(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }
}
