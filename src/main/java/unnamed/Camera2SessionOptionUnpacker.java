/*
 * Fills a camera session config builder for one use case. It first copies the use case's default
 * session config (template, callbacks and implementation options), then layers Camera2-specific
 * settings from the use case config on top. The template cascades: it starts from the empty
 * session config's value, is replaced by the default config's value when one exists, and is then
 * passed as the fallback to the Camera2 config. The single stateless INSTANCE can be shared.
 */
package unnamed;

import android.util.Size;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.Camera2CaptureCallbacks;
import androidx.camera.camera2.internal.CameraCaptureSessionStateCallbacks;
import androidx.camera.camera2.internal.CameraDeviceStateCallbacks;
import androidx.camera.camera2.internal.compat.workaround.PreviewPixelHDRnet;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;

public final class Camera2SessionOptionUnpacker implements SessionConfig.OptionUnpacker {
    public static final Camera2SessionOptionUnpacker INSTANCE = new Camera2SessionOptionUnpacker();

    @Override // androidx.camera.core.impl.SessionConfig.OptionUnpacker
    public final void unpack(Size size, UseCaseConfig<?> useCaseConfig, SessionConfig.Builder builder) {
        Config implementationOptions;
        // A use case without a default session config yields null here. The builder then starts
        // from an empty options bundle and adds no callbacks from it.
        SessionConfig defaultSessionConfig = useCaseConfig.getDefaultSessionConfig((SessionConfig) null);
        Config emptyBundle = OptionsBundle.emptyBundle();
        int templateType = SessionConfig.defaultEmptySessionConfig().getTemplateType();
        if (defaultSessionConfig != null) {
            templateType = defaultSessionConfig.getTemplateType();
            builder.addAllDeviceStateCallbacks(defaultSessionConfig.getDeviceStateCallbacks());
            builder.addAllSessionStateCallbacks(defaultSessionConfig.getSessionStateCallbacks());
            builder.addAllRepeatingCameraCaptureCallbacks(defaultSessionConfig.getRepeatingCameraCaptureCallbacks());
            implementationOptions = defaultSessionConfig.getImplementationOptions();
        } else {
            implementationOptions = emptyBundle;
        }
        // This replaces any earlier implementation options. The later addImplementationOptions
        // calls merge on top of this base.
        builder.setImplementationOptions(implementationOptions);
        if (useCaseConfig instanceof PreviewConfig) {
            // Only preview use cases get the HDRnet adjustment, which takes the surface size into
            // account.
            PreviewPixelHDRnet.setHDRnet(size, builder);
        }
        Camera2ImplConfig camera2ImplConfig = new Camera2ImplConfig(useCaseConfig);
        builder.setTemplateType(camera2ImplConfig.getCaptureRequestTemplate(templateType));
        // Each Camera2 callback falls back to a no-op, so one is always added even when the use
        // case sets none. These are added after the default config's callbacks.
        builder.addDeviceStateCallback(camera2ImplConfig.getDeviceStateCallback(CameraDeviceStateCallbacks.createNoOpCallback()));
        builder.addSessionStateCallback(camera2ImplConfig.getSessionStateCallback(CameraCaptureSessionStateCallbacks.createNoOpCallback()));
        builder.addCameraCaptureCallback(new SessionCaptureCallbackWrapper(camera2ImplConfig.getSessionCaptureCallback(Camera2CaptureCallbacks.createNoOpCallback())));
        builder.setVideoStabilization(useCaseConfig.getVideoStabilizationMode());
        builder.setPreviewStabilization(useCaseConfig.getPreviewStabilizationMode());
        MutableOptionsBundle create = MutableOptionsBundle.create();
        create.insertOption(Camera2ImplConfig.SESSION_PHYSICAL_CAMERA_ID_OPTION, camera2ImplConfig.getPhysicalCameraId(null));
        // Missing values are stored explicitly: null for the physical camera id and -1 for the
        // stream use case.
        create.insertOption(Camera2ImplConfig.STREAM_USE_CASE_OPTION, Long.valueOf(camera2ImplConfig.getStreamUseCase(-1L)));
        builder.addImplementationOptions(create);
        // Capture request options are merged last, after the session-level options above.
        builder.addImplementationOptions(camera2ImplConfig.getCaptureRequestOptions());
    }
}
