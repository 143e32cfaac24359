package com.velnoren.sensi.scheduling.sevenday.graph;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * This class extends TextView class and contains information about width and height as well as
 * x-coordinate of the beginning state of the label
 */
public class Label extends AppCompatTextView {

    public float xBegin;
    public Rect rect;
    public Paint paint;
    public String labelText;

    /**
     * Creates a new Label object based on given parameters
     *
     * @param context   state of current activity
     * @param paint     paint used to calculate the width and height of the label's text
     * @param labelText text of the label
     * @param xBegin    x-coordinate of the beginning state of the label
     */
    public Label(Context context, Paint paint, String labelText, float xBegin) {
        super(context);
        this.paint = paint;
        this.rect = new Rect();
        this.labelText = labelText;
        setText(labelText);
        this.xBegin = xBegin;
        // The bounds are computed once here, so changing the text or paint later does not update
        // width() or height().
        paint.getTextBounds(labelText, 0, labelText.length(), rect);
    }

    /**
     * Get the height of the label's text
     *
     * @return the integer value of a label's height
     */
    public int height() {
        return rect.height();
    }

    /**
     * Get the width of the label's text
     *
     * @return the integer value of a label's width
     */
    public int width() {
        return rect.width();
    }

    /**
     * Checks whether or not two labels intersect
     *
     * @param other the label to check intersection with
     * @return the boolean value of whether or not two labels intersect
     */
    public boolean intersects(Label other) {
        // Treats xBegin as the label's centre and assumes this label lies left of other, with 20
        // pixels of required gap. For example, xBegin 100 and width 40 give 140; other at 160,
        // width 30, starts at 145, so there is no intersection.
        return (xBegin + width() / 2 + 20) > (other.xBegin - other.width() / 2);
    }
}
