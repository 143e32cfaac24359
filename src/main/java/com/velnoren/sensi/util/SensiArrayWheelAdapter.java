package com.velnoren.sensi.util;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.widget.TextView;

import com.velnoren.sensi.R;

import java.util.Set;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * This widget adapter is for use with the library wheel. It is for use with menus in which some
 * of the items should be displayed in red.
 *
 * @param <T> the generic type of the items.
 */
public class SensiArrayWheelAdapter<T> extends ArrayWheelAdapter<T> {

    public T[] items;
    public final Set<Integer> disabledIndices;

    public SensiArrayWheelAdapter(final Context context, final T[] items, final Set<Integer> disabledIndices)
    {
        super(context, items);
        this.items = items;
        this.disabledIndices = disabledIndices;
    }

    @Override
    protected void configureTextView(final TextView textView, final Integer index)
    {
        super.configureTextView(textView, index);

        // Both branches set the colour, so a view configured earlier never keeps a colour from a
        // previous index.
        if (this.disabledIndices.contains(index))
        {
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.RED));
        }
        else
        {
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.schedule_text_color));
        }

        // The Roboto typeface is applied to every item, whatever its colour.
        textView.setTypeface(FontUtilities.getRoboto());
    }
}
