/*
 * A two-state switch view that draws a rounded pill outline, a circular thumb at one end and a
 * text label in the space beside it, and flips its state each time a finger lifts. Construction
 * reads colors and labels from XML attributes or resource defaults and builds one Paint per color.
 * onSizeChanged then works out every position and size and fits the label font to the view, and
 * onDraw reads the checked flag once and picks the paints, thumb position and label from it. Each
 * color setter replaces its whole Paint rather than changing the old one.
 */
package com.velnoren.sensi.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.velnoren.sensi.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class RoundToggle extends View implements View.OnTouchListener {
    public static final String DEFAULT_CHECKED_TEXT = "On";
    public static final String DEFAULT_UNCHECKED_TEXT = "Off";

    /**
     * On/off state, read once at the start of each draw so the background, thumb and label always
     * agree within one frame.
     */
    private AtomicBoolean checked = new AtomicBoolean(false);
    /**
     * Total horizontal padding in pixels around the thumb, 4dp + 8dp with each part rounded
     * separately, split half to each end; set in onSizeChanged.
     */
    private int gutters;
    private int thumbY;
    private int thumbRadius;
    private int thumbXOff;
    private int thumbXOn;
    private int height;
    private float dpMultiplier;
    private int outlineRadius;
    /**
     * Width in pixels left for the label beside the thumb: view width minus gutters minus the
     * thumb diameter.
     */
    private int remaining;

    /**
     * Bounds of each label at the fitted text size, used to center it in the free space.
     */
    private Rect onRect;
    private Rect offRect;
    private Paint outline;
    private Paint thumb;
    private Paint selectedThumb;
    private Paint background;
    private Paint selectedBackground;
    private Paint text;
    private Paint selectedText;
    private RectF outlineRect;
    private OnCheckChangeListener listener;
    private String checkedText;
    private String uncheckedText;

    public RoundToggle(Context context) {
        super(context);
        init(context, null);
    }

    public RoundToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundToggle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The view listens to its own touches, so a later external setOnTouchListener call would
        // replace this toggle behavior.
        setOnTouchListener(this);

        // Scale from dp to pixels using the logical display density, e.g. densityDpi 320 / 160 = 2.0.
        // Every size below and the outline stroke width depend on it, so it must be set before the
        // paints are built.
        dpMultiplier = (float) getContext().getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT;

        int outlineColor;
        int thumbColor;
        int selectedThumbColor;
        int backgroundColor;
        int selectedBackgroundColor;
        int textColor;
        int selectedTextColor;
        context.getResources();
        if (attrs != null) {
            // Attributes are read by their position within the RoundToggle styleable array, so
            // these indices are tied to that resource's attribute order.
            TypedArray theme = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundToggle, 0, 0);
            try {
                outlineColor = theme.getColor(1, ContextCompat.getColor(context, R.color.round_toggle_lines));
                backgroundColor = theme.getColor(7, ContextCompat.getColor(context, R.color.round_toggle_background));
                // A default of 0 marks the selected background as unset, and it is replaced by the
                // plain background further down.
                selectedBackgroundColor = theme.getColor(2, 0);
                thumbColor = theme.getColor(6, ContextCompat.getColor(context, R.color.round_toggle_thumb));
                selectedThumbColor = theme.getColor(4, ContextCompat.getColor(context, R.color.round_toggle_selected_thumb));
                textColor = theme.getColor(5, ContextCompat.getColor(context, R.color.round_toggle_text));
                selectedTextColor = theme.getColor(3, ContextCompat.getColor(context, R.color.round_toggle_selected_text));
                // An absent or empty attribute falls back to the default label.
                setCheckedText(theme.getString(0));
                if (checkedText == null || checkedText.length() == 0) {
                    setCheckedText(DEFAULT_CHECKED_TEXT);
                }
                setUncheckedText(theme.getString(8));
                if (uncheckedText == null || uncheckedText.length() == 0) {
                    setUncheckedText(DEFAULT_UNCHECKED_TEXT);
                }
            } finally {
                // The finally block returns the TypedArray even if a color lookup throws.
                theme.recycle();
            }
        } else {
            outlineColor = ContextCompat.getColor(context, R.color.round_toggle_lines);
            backgroundColor = ContextCompat.getColor(context, R.color.round_toggle_background);
            selectedBackgroundColor = ContextCompat.getColor(context, R.color.round_toggle_selected_background);
            thumbColor = ContextCompat.getColor(context, R.color.round_toggle_thumb);
            selectedThumbColor = ContextCompat.getColor(context, R.color.round_toggle_selected_thumb);
            textColor = ContextCompat.getColor(context, R.color.round_toggle_text);
            selectedTextColor = ContextCompat.getColor(context, R.color.round_toggle_selected_text);
            setCheckedText(DEFAULT_CHECKED_TEXT);
            setUncheckedText(DEFAULT_UNCHECKED_TEXT);
        }

        // Paints are built only after dpMultiplier is known, because the outline stroke width is
        // scaled by it.
        setOutlineColor(outlineColor);
        setThumbColor(thumbColor);
        setSelectedThumbColor(selectedThumbColor);
        setBackgroundColor(backgroundColor);
        // Example: with no selected background attribute, or one set to a color whose int value is
        // 0, both states share one fill color.
        setSelectedBackgroundColor(selectedBackgroundColor == 0 ? backgroundColor : selectedBackgroundColor);
        setTextColor(textColor);
        setSelectedTextColor(selectedTextColor);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        this.height = height;

        // Half the height minus the 1dp inset makes the ends full semicircles; for example, height
        // 96 at density 2.0 gives 48 - 2 = 46.
        outlineRadius = Math.round(this.height / 2 - (1 * dpMultiplier));
        // Inset 1dp on every side so the 2dp stroke, centered on this rectangle, stays inside the
        // view bounds.
        outlineRect = new RectF(1 * dpMultiplier, 1 * dpMultiplier, width - (1 * dpMultiplier), this.height - (1 * dpMultiplier));
        gutters = Math.round(4 * dpMultiplier) + Math.round(8 * dpMultiplier);
        // The thumb fills the height less the gutters; for example, height 96 with gutters 8 + 16
        // = 24 gives radius 36.
        thumbRadius = (this.height - gutters)/2;
        // Thumb centers sit half a gutter in from each end: 12 + 36 = 48 when off, and width - 36
        // - 12 when on.
        thumbXOff = gutters/2 + thumbRadius;
        thumbXOn = width - thumbRadius - gutters/2;
        thumbY = this.height/2;
        // Example: width 240 gives 240 - 24 - 72 = 144 pixels for the label.
        remaining = width - gutters - thumbRadius * 2;

        onRect = new Rect();
        offRect = new Rect();

        // The font size search starts at 24 px and moves 1 px per step, measuring only the checked
        // label for height.
        int textSize = 24;
        text.setTextSize(textSize);
        Paint.FontMetrics fm = text.getFontMetrics();
        text.getTextBounds(checkedText, 0, checkedText.length(), onRect);
        // Integer division, so height 96 gives a budget of 32.
        float maxTextHeight = this.height/3;
        // Grows while the glyph height above the descent is within the budget and stops at the
        // first size that exceeds it; otherwise it shrinks until the height fits.
        if(onRect.height() - fm.descent <= maxTextHeight) {
            while(onRect.height() - fm.descent <= maxTextHeight) {
                textSize += 1;
                text.setTextSize(textSize);
                text.getTextBounds(checkedText, 0, checkedText.length(), onRect);
            }
        } else {
            while(onRect.height() - fm.descent > maxTextHeight) {
                textSize -= 1;
                text.setTextSize(textSize);
                text.getTextBounds(checkedText, 0, checkedText.length(), onRect);
            }
        }
        // Then the size shrinks until each label fits the width budget, so both labels end up at
        // one shared size.
        while(onRect.width() > remaining) {
            textSize -= 1;
            text.setTextSize(textSize);
            text.getTextBounds(checkedText, 0, checkedText.length(), onRect);
        }
        text.getTextBounds(uncheckedText, 0, uncheckedText.length(), offRect);
        while(offRect.width() > remaining) {
            textSize -= 1;
            text.setTextSize(textSize);
            text.getTextBounds(uncheckedText, 0, uncheckedText.length(), offRect);
        }
        // The checked label is measured again because the unchecked loop may have shrunk the font
        // after onRect was taken.
        text.getTextBounds(checkedText, 0, checkedText.length(), onRect);

        // The selected paint gets the same size so both states draw at the same scale.
        selectedText.setTextSize(textSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean checkedValue = checked.get();
        // Fill first, then stroke the outline on the same rectangle so the border is drawn over
        // the fill.
        canvas.drawRoundRect(outlineRect, outlineRadius, outlineRadius, checkedValue ? selectedBackground : background);
        canvas.drawRoundRect(outlineRect, outlineRadius, outlineRadius, outline);
        canvas.drawCircle(checkedValue ? thumbXOn : thumbXOff, thumbY, thumbRadius, checkedValue ? selectedThumb : thumb);

        String drawText = checkedValue ? checkedText : uncheckedText;
        Rect textRect = checkedValue ? onRect : offRect;
        // When checked, the thumb sits on the right, so the label area starts at the left gutter;
        // otherwise it starts at the thumb's right edge.
        int textX = checkedValue ? gutters/2 : thumbXOff + thumbRadius;
        Paint.FontMetrics fm = text.getFontMetrics();
        // The label is centered horizontally within remaining and vertically on the mid-line; for
        // example, in the off state, label width 40 and remaining 144 give x = 84 + 52 = 136.
        canvas.drawText(drawText, textX + (remaining - textRect.width())/2, height/2 + (textRect.height() - fm.descent)/2, checkedValue ? selectedText : text);
    }
    
    /**
     * The outline paint draws a 2dp stroke and no fill.
     */
    public void setOutlineColor(int color) {
        this.outline = new Paint(Paint.ANTI_ALIAS_FLAG);
        outline.setColor(color);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(Math.round(2 * dpMultiplier));
    }

    public void setThumbColor(int color) {
        thumb = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumb.setColor(color);
        thumb.setStyle(Paint.Style.FILL);
    }

    public void setSelectedThumbColor(int color) {
        selectedThumb = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedThumb.setColor(color);
        selectedThumb.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setBackgroundColor(int color) {
        background = new Paint(Paint.ANTI_ALIAS_FLAG);
        background.setColor(color);
        background.setStyle(Paint.Style.FILL);
    }

    public void setSelectedBackgroundColor(int color) {
        selectedBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedBackground.setColor(color);
        selectedBackground.setStyle(Paint.Style.FILL);
    }

    /**
     * A new text Paint starts at the default text size, and the fitted size is applied only in
     * onSizeChanged.
     */
    public void setTextColor(int color) {
        text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(color);
        text.setStyle(Paint.Style.FILL_AND_STROKE);
        text.setAntiAlias(true);
    }

    public void setSelectedTextColor(int color) {
        selectedText = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedText.setColor(color);
        selectedText.setStyle(Paint.Style.FILL_AND_STROKE);
        selectedText.setAntiAlias(true);
    }

    public boolean isChecked() {
        return checked.get();
    }

    /**
     * The old value returned by getAndSet is ignored. A programmatic change redraws the view but
     * does not notify the listener; only touches do.
     */
    public void setChecked(boolean checked) {
        this.checked.getAndSet(checked);
        invalidate();
    }

    /**
     * Labels are measured for sizing in onSizeChanged.
     */
    public void setCheckedText(String text) {
        checkedText = text;
    }
    
    public void setUncheckedText(String text) {
        uncheckedText = text;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP toggles, so one tap flips the state once, and returning true for every
        // event keeps the gesture coming to this view until UP arrives.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The state is flipped before the listener runs, so handleOnCheckChange receives
                // the new value.
                setChecked(!checked.get());
                if (listener != null)
                    listener.handleOnCheckChange(checked.get());
                invalidate();
                break;
        }
        return true;
    }

    public interface OnCheckChangeListener {
        void handleOnCheckChange(boolean on);
    }
}
