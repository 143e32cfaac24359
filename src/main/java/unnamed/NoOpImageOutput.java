/*
 * ImageOutput whose callbacks both do nothing, so image and disable notices are dropped without
 * any work.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.image.ImageOutput;

public final class NoOpImageOutput implements ImageOutput {
    @Override // androidx.media3.exoplayer.image.ImageOutput
    public void onDisabled() {
    }

    @Override // androidx.media3.exoplayer.image.ImageOutput
    public void onImageAvailable(long presentationTimeUs, Bitmap outputImage) {
    }
}
