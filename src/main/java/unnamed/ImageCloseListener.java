/*
 * When the forwarding proxy it is registered on reports a close, this listener closes
 * imageToClose. The image passed to the callback is not closed here.
 */
package unnamed;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.ImageProxy;

// Closes the second CameraX ImageProxy once the forwarding proxy is closed.
public final class ImageCloseListener implements ForwardingImageProxy.OnImageCloseListener {

    public final int kind;
    public final ImageProxy imageToClose;
    public final ImageProxy sourceImage;

    /**
     * Parameter order is source image, then the image to close, then kind.
     */
    public ImageCloseListener(ImageProxy sourceImage, ImageProxy imageToClose, int kind) {
        this.kind = kind;
        this.sourceImage = sourceImage;
        this.imageToClose = imageToClose;
    }

    @Override
    public final void onImageClose(ImageProxy image) {
        // Both branches close the same stored image, so the kind value does not change what
        // happens.
        switch (this.kind) {
            case 0:
                int ignored = ImageProcessingUtil.a_3;
                ImageProxy target = this.imageToClose;
                target.close();
                break;
            default:
                int alsoIgnored = ImageProcessingUtil.a_3;
                ImageProxy defaultTarget = this.imageToClose;
                defaultTarget.close();
                break;
        }
    }
}
