/*
 * Adjusts a requested image resolution to match the camera sensor's orientation. The constructor
 * records the sensor rotation, lens facing and an aspect ratio. resolveTargetSize then compares
 * the configured target rotation with the sensor rotation and returns the target size in sensor
 * orientation.
 */
package unnamed;

import android.util.Rational;
import android.util.Size;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.utils.CameraOrientationUtil;

public final class ImageResolutionResolver {
    public final boolean mIsLandscape;
    public final int mLensFacing;
    public final int mSensorRotation;
    public final Rational mAspectRatio;

    public ImageResolutionResolver(CameraInfoInternal cameraInfo, Rational rational) {
        this.mSensorRotation = cameraInfo.getSensorRotationDegrees();
        this.mLensFacing = cameraInfo.getLensFacing();
        this.mAspectRatio = rational;
        if (rational == null) {
            this.mIsLandscape = true;
        } else {
            // Equal sides count as landscape, so 4/3 and 1/1 give true while 3/4 gives false; a
            // null ratio is also treated as landscape.
            this.mIsLandscape = rational.getNumerator() >= rational.getDenominator();
        }
    }

    public final Size resolveTargetSize(ImageOutputConfig imageOutputConfig) {
        int targetRotation = imageOutputConfig.getTargetRotation(0);
        Size targetResolution = imageOutputConfig.getTargetResolution(null);
        // A missing target resolution is returned as null; the rotation only matters once a
        // resolution exists.
        if (targetResolution != null) {
            int relativeRotation = CameraOrientationUtil.getRelativeImageRotation(CameraOrientationUtil.surfaceRotationToDegrees(targetRotation), this.mSensorRotation, 1 == this.mLensFacing);
            // A quarter turn swaps width and height
            if (relativeRotation == 90 || relativeRotation == 270) {
                return new Size(targetResolution.getHeight(), targetResolution.getWidth());
            }
        }
        return targetResolution;
    }
}
