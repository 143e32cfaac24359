/*
 * Base for one shadow drawing step: each subclass draws with a ShadowRenderer onto a Canvas under
 * a given matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.android.material.shadow.ShadowRenderer;

public abstract class ShadowCompatOperation {
    /**
     * Static and shared by every operation, so any change to it affects all users.
     */
    public static final Matrix IDENTITY_MATRIX = new Matrix();
    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix matrix2, ShadowRenderer shadowRenderer, int i, Canvas canvas);
}
