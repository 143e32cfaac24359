package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The background of one SegmentedControl segment: a rectangle whose start corners are rounded by
 * startRadius and whose end corners by endRadius. A selected segment is filled with color, any
 * other is outlined with it. SegmentedControl sets the public fields before use.
 */
public class ButtonBackgroundDrawable extends Drawable {
    public int startRadius;
    public int endRadius;
    public int color;
    public boolean selected;
    public Paint paint;

    @Override
    public void draw(Canvas canvas) {
        // The outline is inset by half the stroke so that it is drawn inside the bounds.
        float inset = paint.getStrokeWidth() / 2;
        RectF rect = new RectF(getBounds());
        rect.inset(inset, inset);
        float[] radii = {
                startRadius, startRadius,
                endRadius, endRadius,
                endRadius, endRadius,
                startRadius, startRadius
        };
        Path path = new Path();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(selected ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
