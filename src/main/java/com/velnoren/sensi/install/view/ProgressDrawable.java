/*
 * Draws a progress bar's track as a solid rectangle, then covers the filled part with teal square
 * tiles as tall as the bounds. The fill width is read from the given ProgressBar on every draw,
 * and the tile bitmap is built and released within each draw call.
 */
package com.velnoren.sensi.install.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.velnoren.sensi.R;

public class ProgressDrawable extends Drawable {

    public final Paint paint;
    public final Context context;
    public final ProgressBar progressBar;

    public ProgressDrawable(Context context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, R.color.gray_one));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRect(bounds, paint);
        int width = bounds.right - bounds.left;
        // Scales progress to pixels with integer math: progress 30 of max 100 on a 400 px width
        // gives 120. getMax() must be non-zero.
        int progress = progressBar.getProgress() * width / progressBar.getMax();
        int resourceId = R.drawable.ui_progress_indicator;
        Bitmap bmpImage = getImage(context, resourceId, bounds.height(), bounds.height());
        float sWidth = bmpImage.getWidth();
        float sHeight = bmpImage.getWidth();
        float xPos = 0;
        float yPos;
        // Whole tiles are drawn while xPos is short of progress, so the last column can overrun
        // it: 120 px with 20 px tiles gives six columns.
        while (xPos < progress) {
            yPos = 0;
            while (yPos < bounds.bottom) {
                canvas.drawBitmap(bmpImage, xPos, yPos, null);
                yPos += sHeight;
            }
            xPos += sWidth;
        }
        bmpImage.recycle();
    }

    public Bitmap getImage(Context context, int resourceId, int width, int height) {
        Bitmap input = BitmapFactory.decodeResource(context.getResources(), resourceId);
        Bitmap resized = Bitmap.createScaledBitmap(input, width, height, true);
        input.recycle();
        // eraseColor replaces every pixel with teal, so each tile is a solid square whatever the
        // resource holds.
        resized.eraseColor(ContextCompat.getColor(context, R.color.tertiary_teal));
        return resized;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
