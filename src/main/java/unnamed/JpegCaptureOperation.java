/*
 * Serves as a CameraX processing step that turns a request's input image packet into a packet of
 * JPEG bytes. apply chooses by format: YUV input goes to convertYuvToJpeg, which encodes with the
 * crop rect, quality and rotation and then reads Exif back from the new bytes. JPEG input is
 * passed through metadataCorrector and keeps the packet's own Exif. Whatever the outcome, apply
 * closes the input ImageProxy in its finally block, so the caller must not use it afterwards.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.utils.Exif;
import androidx.camera.core.impl.utils.TransformUtils;
import androidx.camera.core.internal.compat.workaround.JpegMetadataCorrector;
import androidx.camera.core.internal.utils.ImageUtil;
import androidx.camera.core.processing.Operation;
import androidx.camera.core.processing.Packet;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Objects;

public final class JpegCaptureOperation implements Operation {
    /**
     * Built from the quirks passed to the constructor; used only on the JPEG path.
     */
    public final JpegMetadataCorrector metadataCorrector;

    public JpegCaptureOperation(final Quirks quirks) {
        super();
        this.metadataCorrector = new JpegMetadataCorrector(quirks);
    }

    /**
     * The result describes the cropped image alone, e.g. a 640x480 crop at (100,50) becomes a
     * 640x480 packet with crop rect (0,0,640,480), format 256, and a sensor-to-buffer transform
     * updated for that crop.
     */
    public static Packet convertYuvToJpeg(final ProcessingRequest processingRequest) throws ImageCaptureException {
        final Packet packet = processingRequest.inputPacket;
        final ImageProxy imageProxy = (ImageProxy) packet.getData();
        final Rect cropRect = packet.getCropRect();
        byte[] yuvImageToJpegByteArray;
        try {
            yuvImageToJpegByteArray = ImageUtil.yuvImageToJpegByteArray(imageProxy, cropRect, processingRequest.jpegQuality, packet.getRotationDegrees());
            Exif createFromInputStream;
            try {
                // Exif is parsed from the freshly encoded bytes, not taken from the input packet.
                createFromInputStream = Exif.createFromInputStream(new ByteArrayInputStream(yuvImageToJpegByteArray));
            }
            catch (IOException ex) {
                // Exif parse failures use error code 0 and encoder failures use code 1, which lets
                // callers tell them apart.
                throw new ImageCaptureException(0, "Failed to extract Exif from YUV-generated JPEG", ex);
            }
            return Packet.of(yuvImageToJpegByteArray, createFromInputStream, 256, new Size(cropRect.width(), cropRect.height()), new Rect(0, 0, cropRect.width(), cropRect.height()), packet.getRotationDegrees(), TransformUtils.updateSensorToBufferTransform(packet.getSensorToBufferTransform(), cropRect), packet.getCameraCaptureResult());
        } catch (ImageUtil.CodecFailedException codecFailedException) {
            throw new ImageCaptureException(1, "Failed to encode the image to JPEG.", codecFailedException);
        }
    }

    // YUV_420_888 (35) input is encoded to JPEG; JPEG (256) and JPEG_R (4101) input only gets its metadata corrected
    @Override
    public final Object apply(final Object o) throws ImageCaptureException {
        final ProcessingRequest processingRequest = (ProcessingRequest) o;
        final Packet packet;
        try {
            packet = processingRequest.inputPacket;
            final int format = packet.getFormat();
            if (format == 35) {
                return convertYuvToJpeg(processingRequest);
            }
            // Any other format throws, and the finally block still closes the image.
            if (format != 256 && format != 4101) {
                throw new IllegalArgumentException("Unexpected format: " + format);
            }
            final byte[] jpegBytes = this.metadataCorrector.jpegImageToJpegByteArray((ImageProxy) packet.getData());
            final Exif exif = packet.getExif();
            // The JPEG path needs Exif on the input packet; without it this throws
            // NullPointerException.
            Objects.requireNonNull(exif);
            // The input format is kept, so JPEG_R input (4101) stays 4101 and size, crop and
            // transform are passed on unchanged.
            return Packet.of(jpegBytes, exif, format, packet.getSize(), packet.getCropRect(), packet.getRotationDegrees(), packet.getSensorToBufferTransform(), packet.getCameraCaptureResult());
        } finally {
            ((ImageProxy) processingRequest.inputPacket.getData()).close();
        }
    }
}
