/*
 * Converts view coordinates into camera metering coordinates through a transform matrix held in a
 * public field. Until that matrix is set, every conversion returns the shared fixed point at (2,
 * 2).
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

import androidx.camera.core.MeteringPointFactory;

public final class CameraMeteringPointFactory extends MeteringPointFactory {
    public static final PointF INVALID_POINT = new PointF(2.0f, 2.0f);
    public final androidx.camera.view.c viewPort;
    public Rect cropRect = null;
    public Matrix transformMatrix = null;

    public CameraMeteringPointFactory(androidx.camera.view.c viewPort) {
        this.viewPort = viewPort;
    }

    @Override // androidx.camera.core.MeteringPointFactory
    public final PointF convertPoint(float x, float y) {
        float[] points = {x, y};
        // The null check and the mapping run under this instance's lock, so both act on one view
        // of transformMatrix for any code that locks the same object.
        synchronized (this) {
            if (this.transformMatrix != null) {
                // mapPoints rewrites the array in place, so slots 0 and 1 then hold the
                // transformed x and y.
                this.transformMatrix.mapPoints(points);
                return new PointF(points[0], points[1]);
            }
            return INVALID_POINT;
        }
    }
}
