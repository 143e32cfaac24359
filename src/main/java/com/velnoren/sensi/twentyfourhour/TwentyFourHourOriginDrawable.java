/*
 * Draws a small origin marker in one of two modes, chosen by showingClosed. In the open mode it
 * draws a translucent white ring and clears its interior. In the closed mode it clears a disc and
 * draws the error-validation icon over it. getIntrinsicHeight, getIntrinsicWidth and draw all read
 * the same flag, so the reported size follows the mode. The paints and the icon are built once in
 * the constructor, and setAlpha and setColorFilter forward to all of them.
 */
package com.velnoren.sensi.twentyfourhour;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.velnoren.sensi.R;
import com.velnoren.sensi.util.SensiViewUtil;

public class TwentyFourHourOriginDrawable extends Drawable
{
    /**
     * These sizes are in dp and are converted to pixels through SensiViewUtil wherever they are
     * used.
     */
    public static float CLOSE_ICON_SPACING = 6f;
    public static float RADIUS_IN_DP = 5f;
    public static float STROKE_WIDTH = 3f;

    private Context context;
    private Paint transparentPaint;
    private Paint whitePaint;
    private Drawable closeIcon;
    private int closeIconSpacing;
    private boolean showingClosed;
    private boolean enabled;

    public TwentyFourHourOriginDrawable(Context context)
    {
        this.context = context;


        this.whitePaint = new Paint();
        this.whitePaint.setColor(ContextCompat.getColor(context, android.R.color.white));
        this.whitePaint.setAntiAlias(true);
        this.whitePaint.setStrokeWidth(SensiViewUtil.dpToPixels(context, STROKE_WIDTH));
        // A ring alpha of 200 out of 255 leaves it partly see-through; a later setAlpha call
        // replaces this value.
        this.whitePaint.setAlpha(200);
        this.whitePaint.setStyle(Paint.Style.STROKE);

        this.transparentPaint = new Paint();
        // CLEAR erases destination pixels to transparent, which punches a hole through whatever
        // was drawn beneath.
        this.transparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.transparentPaint.setAntiAlias(true);

        this.closeIcon = ContextCompat.getDrawable(context, R.drawable.icon_error_validation);
        this.closeIconSpacing = SensiViewUtil.roundedDpToPixels(context, CLOSE_ICON_SPACING);
    }

    @Override
    public int getIntrinsicHeight()
    {
        // In closed mode the size is the icon plus the spacing, which leaves half the spacing on
        // each side; draw insets the icon by that half.
        return showingClosed ? closeIcon.getIntrinsicHeight() + closeIconSpacing : getCircleDiameter();
    }

    @Override
    public int getIntrinsicWidth()
    {
        return showingClosed ? closeIcon.getIntrinsicWidth() + closeIconSpacing : getCircleDiameter();
    }

    @Override
    public void draw(Canvas canvas)
    {
        Rect bounds = getBounds();

        if(showingClosed)
        {
            // Erases a disc of half the bounds' width before the icon is drawn, so content beneath
            // does not show through the icon.
            canvas.drawCircle(bounds.left + bounds.width() / 2, bounds.top + bounds.height() / 2, bounds.width() / 2, this.transparentPaint);
            // Insets the icon by half the spacing on every side; for example, a spacing of 6 px
            // shrinks each edge by 3 px.
            this.closeIcon.setBounds(new Rect(bounds.left + this.closeIconSpacing / 2, bounds.top + this.closeIconSpacing / 2, bounds.right - this.closeIconSpacing / 2, bounds.bottom - this.closeIconSpacing / 2));
            this.closeIcon.draw(canvas);
        }
        else
        {
            // The radius comes from the intrinsic size, not the bounds. At 2 px per dp, the
            // diameter is 20 + 3 = 23, so the radius is 11. The inner radius is then 11 − 6 + 3 =
            // 8, which matches the inner edge of the 6 px stroke centred on radius 11 (11 − 3 =
            // 8).
            int radius = getIntrinsicHeight() / 2;
            int innerRadius = radius - (int)SensiViewUtil.dpToPixels(context, STROKE_WIDTH) + (int)STROKE_WIDTH;
            canvas.drawCircle(bounds.left + bounds.width() / 2, bounds.top + bounds.height() / 2, radius, this.whitePaint);
            // This clear must come after the ring is drawn, because it erases everything inside
            // the ring's inner edge.
            canvas.drawCircle(bounds.left + bounds.width() / 2, bounds.top + bounds.height() / 2, innerRadius, this.transparentPaint);
        }
    }

    @Override
    public void setAlpha(int alpha)
    {
        this.whitePaint.setAlpha(alpha);
        this.transparentPaint.setAlpha(alpha);
        this.closeIcon.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter)
    {
        this.whitePaint.setColorFilter(colorFilter);
        this.transparentPaint.setColorFilter(colorFilter);
        this.closeIcon.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity()
    {
        return PixelFormat.TRANSLUCENT;
    }

    public boolean isShowingClosed()
    {
        return showingClosed;
    }

    /**
     * Only stores the flag and does not invalidate; the new mode and size take effect the next
     * time this drawable is measured and drawn.
     */
    public void setShowClosed(boolean showClosed)
    {
        this.showingClosed = showClosed;
    }

    private int getCircleDiameter()
    {
        // The diameter is twice RADIUS_IN_DP plus half the stroke width, all in pixels, truncated
        // to an int.
        return (int)(SensiViewUtil.dpToPixels(this.context, RADIUS_IN_DP * 2) + SensiViewUtil.dpToPixels(this.context, STROKE_WIDTH) / 2);
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
}
