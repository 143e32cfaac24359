// Stand-in for the AVLoadingIndicatorView library, which no registry serves: a view that draws an animated row of pulsing dots.
package com.wang.avi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A busy indicator: three dots in a row that grow and fade in turn, in the theme's accent colour.
 * It animates while it is shown and attached to a window.
 */
public class AVLoadingIndicatorView extends View {
    private static final int DOTS = 3;
    private static final long PERIOD_MILLIS = 750L;
    private static final int DEFAULT_SIZE_DP = 48;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(accentColor(context));
    }

    private static int accentColor(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        try {
            return array.getColor(0, Color.WHITE);
        } finally {
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(
                resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float cell = width / DOTS;
        float maxRadius = Math.min(cell, height) / 2f * 0.8f;
        float centerY = getPaddingTop() + height / 2f;
        float phase = (SystemClock.uptimeMillis() % PERIOD_MILLIS) / (float) PERIOD_MILLIS;
        for (int i = 0; i < DOTS; i++) {
            // Each dot runs a third of a period behind the one on its left.
            float dotPhase = (phase - i / (float) DOTS + 1f) % 1f;
            float pulse = (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * dotPhase));
            paint.setAlpha(Math.round(255 * (0.3f + 0.7f * pulse)));
            float centerX = getPaddingLeft() + cell * (i + 0.5f);
            canvas.drawCircle(centerX, centerY, maxRadius * (0.4f + 0.6f * pulse), paint);
        }
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
