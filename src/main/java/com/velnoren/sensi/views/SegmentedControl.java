/*
 * Draws a row of equal-width buttons, one per label, of which at most one is styled as selected.
 * The constructors set default labels and styling, then build the buttons. A click restyles every
 * button as unselected, then selects the clicked one and notifies the listener. The radius, text
 * size and typeface setters store their value, restyle all buttons and re-select the current
 * index, so the listener is also called after each of these setters.
 */
package com.velnoren.sensi.views;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.velnoren.sensi.R;
import com.google.android.material.button.MaterialButton;

import java.util.Arrays;

import unnamed.ButtonBackgroundDrawable;

public class SegmentedControl extends LinearLayout implements View.OnClickListener {
    /**
     * Read only when the buttons are built, so replacing it has no visible effect until a rebuild.
     */
    public String[] labels;
    public Button[] buttons;
    public int cornerRadius;
    public OnSegmentedControlListener listener;
    /**
     * Starts at 0 and is not range-checked by selectIndex.
     */
    public int currentIndex;
    public int textUnit;
    public float textSize;
    public int typefaceStyle;
    public Typeface typeface;
    public final int textColor;

    public interface OnSegmentedControlListener {
        void onSegmentSelected(int index);
    }

    public SegmentedControl(Context context) {
        super(context);
        this.labels = new String[]{getContext().getString(R.string.registration_country_us), getContext().getString(R.string.registration_country_canada)};
        this.textColor = ContextCompat.getColor(getContext(), R.color.md_theme_primary);
        this.typefaceStyle = Typeface.NORMAL;
        this.cornerRadius = 10;
        this.textUnit = TypedValue.COMPLEX_UNIT_SP;
        this.textSize = 16;
        buildButtons();
    }

    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.labels = new String[]{getContext().getString(R.string.registration_country_us), getContext().getString(R.string.registration_country_canada)};
        this.textColor = ContextCompat.getColor(getContext(), R.color.md_theme_primary);
        this.typefaceStyle = Typeface.NORMAL;
        this.cornerRadius = 10;
        this.textUnit = TypedValue.COMPLEX_UNIT_SP;
        this.textSize = 16;
        buildButtons();
    }

    public SegmentedControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.labels = new String[]{getContext().getString(R.string.registration_country_us), getContext().getString(R.string.registration_country_canada)};
        this.textColor = ContextCompat.getColor(getContext(), R.color.md_theme_primary);
        this.typefaceStyle = Typeface.NORMAL;
        this.cornerRadius = 10;
        this.textUnit = TypedValue.COMPLEX_UNIT_SP;
        this.textSize = 16;
        buildButtons();
    }

    /**
     * The weight of 1 with WRAP_CONTENT width makes the buttons share the row's width evenly.
     */
    public final void buildButtons() {
        buttons = new Button[labels.length];
        for (int i = 0; i < labels.length; i++) {
            MaterialButton mCurrentButton = new MaterialButton(getContext());
            mCurrentButton.setText(labels[i]);
            mCurrentButton.setTextColor(textColor);
            // The tag is the label text, so buttons can be looked up by label.
            mCurrentButton.setTag(mCurrentButton.getText().toString());

            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            mCurrentButton.setLayoutParams(params);
            mCurrentButton.setPadding(5, 5, 5, 5);
            mCurrentButton.setTypeface(typeface, typefaceStyle);
            mCurrentButton.setTextSize(textUnit, textSize);

            mCurrentButton.setOnClickListener(this);

            buttons[i] = mCurrentButton;
            this.addView(mCurrentButton);
            // This runs on each pass, while later slots of the array are still null, which is why
            // refreshButtons skips nulls.
            refreshButtons();
        }
    }

    public final void refreshButtons() {
        for (Button currentButton : buttons) {
            if (currentButton != null) {
                this.styleButton(currentButton, false);
                // This overrides the bold face that styleButton sets, so after a refresh every
                // button uses the chosen style.
                currentButton.setTypeface(this.typeface, this.typefaceStyle);
            }
        }
    }

    /**
     * Builds a new background each call, with the rounding and colours worked out from the
     * button's position and the selected flag.
     */
    public final void styleButton(Button button, boolean selected) {
        int startRadius = 0;
        int endRadius = 0;
        int selectedTextColor = textColor;

        if (selected) {
            selectedTextColor = ContextCompat.getColor(getContext(), R.color.md_theme_onPrimary);
        }
        button.setTextColor(selectedTextColor);
        button.setTypeface(typeface, Typeface.BOLD);

        // Position is found by identity in the buttons array; a button not in the array gives -1
        // and gets neither corner rounded.
        int index = Arrays.asList(buttons).indexOf(button);

        // Only the outermost segments get rounded corners
        if (index == 0) {
            startRadius = cornerRadius;
        }
        // With three labels and radius 10, button 0 gets start radius 10, button 2 gets end radius
        // 10, and button 1 gets none; a single button matches both checks and is rounded on both
        // sides.
        if (index == buttons.length - 1) {
            endRadius = cornerRadius;
        }
        ButtonBackgroundDrawable background = new ButtonBackgroundDrawable();
        background.startRadius = startRadius;
        background.endRadius = endRadius;
        // The fill colour is always the primary colour; the selected flag is what tells the
        // drawable to draw the selected look.
        background.color = textColor;
        background.selected = selected;
        background.paint = new Paint();
        background.paint.setStrokeWidth(3.0F);
        button.setBackground(background);
    }

    @Override
    public void onClick(View view) {
        if (view instanceof Button) {
            Button clickedButton = (Button) view;
            refreshButtons();

            // Resetting all buttons first ensures the previously selected button loses its
            // highlight before the new one is styled.
            int index = Arrays.asList(buttons).indexOf(clickedButton);
            selectIndex(index);
        }
    }

    /**
     * An index outside the array throws ArrayIndexOutOfBoundsException, and the listener is called
     * even when the index is already selected.
     */
    public void selectIndex(int index) {
        Button currentButton = buttons[index];
        styleButton(currentButton, true);
        currentIndex = index;
        if (listener != null) {
            listener.onSegmentSelected(index);
        }
    }

    public int selectedIndex() {
        return currentIndex;
    }

    public void setLabelArray(String[] labels) {
        this.labels = labels;
    }

    public void setListener(OnSegmentedControlListener listener) {
        this.listener = listener;
    }

    public void setRadius(int radius) {
        this.cornerRadius = radius;
        refreshButtons();
        selectIndex(currentIndex);
    }

    public void setTextSize(int unit, float size) {
        this.textUnit = unit;
        this.textSize = size;
        refreshButtons();
        selectIndex(currentIndex);
    }

    public void setTextSize(float textSize) {
        // Keeps the last unit, which starts as scaled pixels.
        setTextSize(textUnit, textSize);
    }

    public void setTypeface(Typeface typeface, int typefaceStyle) {
        this.typeface = typeface;
        this.typefaceStyle = typefaceStyle;
        refreshButtons();
        selectIndex(currentIndex);
    }

    public void setTypeface(Typeface typeface) {
        setTypeface(typeface, this.typefaceStyle);
    }

    public void setValues(String[] values) {
        this.labels = values;
        // Old buttons go before the rebuild; currentIndex keeps its previous value while it is
        // still in range, otherwise it falls back to the first segment.
        this.removeAllViews();
        buildButtons();
        if (currentIndex >= buttons.length) {
            currentIndex = 0;
        }
    }
}
