/*
 * Draws the view's text centered in a circle in place of the TextView's own drawing: an outlined
 * circle with colored text when inactive, or a filled circle with the text cut out of it when
 * active. setActive stores the flag and invalidates so onDraw repaints in the other style. Sizes
 * are converted from dp using the display density.
 */
package com.velnoren.sensi.environmentalcontrols;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.velnoren.sensi.R;
import com.velnoren.sensi.util.FontUtilities;

public class ECAutoSetpointView extends AppCompatTextView {

    private boolean active;

    private final int strokeWidth;
    private final Paint activePaint;
    private final Paint inactivePaint;
    private final Paint textPaint;
    private Context context;

    public ECAutoSetpointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        strokeWidth = dpToPixels(3);

        activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(ContextCompat.getColor(context, R.color.ec_auto_active_bg));

        inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactivePaint.setStyle(Paint.Style.STROKE);
        inactivePaint.setColor(ContextCompat.getColor(context, R.color.ec_auto_inactive_border));
        inactivePaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Text size and typeface live on this private paint, so the TextView's own text attributes
        // do not change what onDraw draws.
        textPaint.setTextSize(dpToPixels(20));
        textPaint.setTypeface(FontUtilities.getRoboto());
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    public void setActive(boolean active) {
        this.active = active;
        invalidate();
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        Rect textBounds = new Rect();
        String text = getText().toString();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        float textWidth = textPaint.measureText(text);
        float textX = ((width - textWidth) / 2) - 1;
        // Baseline placed so the text bounds are centered vertically: height 100 and bounds height
        // 20 give a baseline of 60, with glyphs spanning 40 to 60.
        float textY = height - ((height - textBounds.height()) / 2.0f);

        // Reset because an active draw leaves SRC_ATOP on this shared paint.
        textPaint.setXfermode(null);

        if (active) {
            Bitmap textureBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas textureCanvas = new Canvas(textureBitmap);

            textureCanvas.drawCircle((getWidth() / 2), (getHeight() / 2), (getWidth() / 2), activePaint);
            // DST_OUT uses only the source's alpha, so the color does not matter; each glyph pixel
            // erases the circle beneath it, leaving the text as a hole.
            textPaint.setColor(Color.RED);
            textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            textureCanvas.drawText(text, textX, textY, textPaint);

            textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            canvas.drawBitmap(textureBitmap, 0, 0, textPaint);
            // A bitmap is created on each active draw and recycled here once drawn.
            textureBitmap.recycle();
        } else {
            textPaint.setColor(ContextCompat.getColor(context, R.color.ec_auto_inactive_text));
            // The stroke is centered on the path, so cutting the radius by the full stroke width
            // leaves half a stroke of gap: width 100 and stroke 6 give radius 44 and an outer edge
            // at 47.
            canvas.drawCircle((getWidth() / 2), (getHeight() / 2), (getWidth() / 2) - strokeWidth, inactivePaint);
            canvas.drawText(text, textX, textY, textPaint);
        }
    }

    private int dpToPixels(float dp) {
        return Math.round((dp * getResources().getDisplayMetrics().density));
    }
}
