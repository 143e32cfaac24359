/*
 * Adapts an android.media.Image to ImageHolder, computing its format info once in the constructor
 * and closing the image on release.
 */
package unnamed;

import android.media.Image;

public final class MediaImageWrapper implements ImageHolder {

    public final Image image;

    public final ImageFormatInfo info;

    public MediaImageWrapper(Image image) {
        this.image = image;
        int format = image.getFormat();
        // Translate the ImageFormat constant into the internal format code.
        int i = 0;
        // Raw formats 42, 41, 35 and 256 map to codes 1, 2, 7 and 9, and any other format keeps 0;
        // e.g. format 35 gives 7.
        if (format != 42) {
            if (format != 41) {
                if (format != 35) {
                    if (format == 256) {
                        i = 9;
                    }
                } else {
                    i = 7;
                }
            } else {
                i = 2;
            }
        } else {
            i = 1;
        }
        info = new ImageFormatInfo(i, 3);
    }

    @Override
    public final ImageFormatInfo getImageInfo() {
        return this.info;
    }

    @Override
    public final void release() {
        // After close the Image can no longer be read, so release must be the holder's last call.
        this.image.close();
    }
}
