/*
 * Abstract base for drawing Material progress indicators. Subclasses draw the track, single
 * segments, active indicators and the whole indicator against a shared spec, report a preferred
 * size and implement reset. It holds as fields two Paths, a PathMeasure tied to the first Path,
 * and a Matrix, all of which subclasses can use.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;

import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import com.google.android.material.progressindicator.DrawingDelegate$ActiveIndicator;

public abstract class IndicatorDrawingDelegate {
	public final Path path = new Path();
	public final Path activePath = new Path();
	/**
	 * The measure is bound to path while path is still empty. Changes made to path later are not
	 * seen by PathMeasure, so call setPath again after rebuilding path and before measuring.
	 */
	public final PathMeasure pathMeasure = new PathMeasure(path, false);

	public final BaseProgressIndicatorSpec spec;
	public final Matrix matrix;

	public IndicatorDrawingDelegate(BaseProgressIndicatorSpec spec) {
		this.spec = spec;
		this.matrix = new Matrix();
	}

	/**
	 * Returns the angle in degrees of the given tangent vector.
	 */
	public static float getAngleDegrees(float[] tangent) {
		// atan2 takes y first, so tangent {0, 1} gives 90 and {-1, 0} gives 180. Results run from
		// -180 to 180. The array must have at least two entries.
		return (float) Math.toDegrees(Math.atan2(tangent[1], tangent[0]));
	}

	public abstract void drawIndicatorSegment(
			Canvas canvas,
			Paint paint,
			float startFraction,
			float endFraction,
			int color,
			int alpha,
			int drawableIndex);

	public abstract void drawActiveIndicator(
			Canvas canvas,
			Paint paint,
			DrawingDelegate$ActiveIndicator activeIndicator,
			int drawableIndex);

	public abstract void drawTrack(
			int color, int alpha, Canvas canvas, Paint paint);

	public abstract void drawIndicator(
			Canvas canvas,
			Rect containerBounds,
			float animationProgress,
			boolean isGrowMode,
			boolean isHidingWavyEnabled);

	public abstract void reset();

	public abstract int getPreferredWidth();

	public abstract int getPreferredHeight();
}
