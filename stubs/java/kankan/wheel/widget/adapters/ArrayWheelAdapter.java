// Stand-in for the android-wheel library, which no registry serves: a simple wheel picker made of plain views.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The items of a wheel, one TextView per item showing the item's string form. */
public class ArrayWheelAdapter<T> {
    private static final float TEXT_SIZE_SP = 20f;

    protected final Context context;
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        T item = items[index];
        return item == null ? "" : item.toString();
    }

    /** A view showing item {@code index}, reusing {@code convertView} when it is a TextView. */
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setText(getItemText(index));
        configureTextView(textView, index);
        return textView;
    }

    /** Styles an item's TextView; subclasses may restyle it per index. */
    protected void configureTextView(TextView textView, Integer index) {
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        textView.setSingleLine(true);
    }
}
