// Stand-in for the android-wheel library, which no registry serves: a simple wheel picker made of plain views.
package kankan.wheel.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * A vertical picker showing the current item between its neighbours. Dragging up or down moves one
 * item per row height, a tap on a neighbour moves to it. Moves by the user skip the disabled values;
 * changing-listeners hear of every change of the current item, scroll-listeners of the start and end
 * of each user move.
 */
public class WheelView extends LinearLayout {
    private static final int VISIBLE_ITEMS = 3;
    private static final float NEIGHBOUR_ALPHA = 0.4f;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private ArrayWheelAdapter<?> adapter;
    private Set<Integer> disabledValues = new HashSet<>();
    private boolean userInteractionEnabled = true;
    private int currentItem;

    private float lastTouchY;
    private boolean scrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        int count = itemsCount();
        if (count > 0 && currentItem >= count) {
            currentItem = count - 1;
        }
        rebuildRows();
    }

    public void setDisabledValues(Set<Integer> disabledValues) {
        this.disabledValues = disabledValues == null ? new HashSet<>() : new HashSet<>(disabledValues);
    }

    public void setUserInteractionEnabled(boolean enabled) {
        this.userInteractionEnabled = enabled;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false, false);
    }

    /**
     * Moves to {@code index} (clamped to the items). Changing-listeners are told when the index
     * changes, or always when {@code force}. There is no scroll animation, so {@code animated}
     * changes nothing.
     */
    public void setCurrentItem(int index, boolean animated, boolean force) {
        int count = itemsCount();
        if (count > 0) {
            index = Math.max(0, Math.min(index, count - 1));
        }
        boolean changed = index != currentItem;
        currentItem = index;
        rebuildRows();
        if (changed || force) {
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(index);
            }
        }
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void rebuildRows() {
        removeAllViews();
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        int half = VISIBLE_ITEMS / 2;
        for (int index = currentItem - half; index <= currentItem + half; index++) {
            boolean present = index >= 0 && index < count;
            View row = adapter.getItem(present ? index : currentItem, null, this);
            row.setVisibility(present ? VISIBLE : INVISIBLE);
            row.setAlpha(index == currentItem ? 1f : NEIGHBOUR_ALPHA);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** Moves one step up (-1) or down (+1) to the nearest value not disabled; false if there is none. */
    private boolean step(int direction) {
        int count = itemsCount();
        for (int index = currentItem + direction; index >= 0 && index < count; index += direction) {
            if (!disabledValues.contains(index)) {
                setCurrentItem(index, true, false);
                return true;
            }
        }
        return false;
    }

    private void setScrolling(boolean value) {
        if (scrolling == value) {
            return;
        }
        scrolling = value;
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            if (value) {
                listener.onScrollingStarted();
            } else {
                listener.onScrollingFinished();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !userInteractionEnabled || itemsCount() == 0) {
            return false;
        }
        float rowHeight = Math.max(1f, getHeight() / (float) VISIBLE_ITEMS);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                int steps = (int) ((event.getY() - lastTouchY) / rowHeight);
                if (steps != 0) {
                    setScrolling(true);
                    // Dragging up brings the next item into the middle.
                    int direction = steps < 0 ? 1 : -1;
                    for (int i = 0; i < Math.abs(steps); i++) {
                        step(direction);
                    }
                    lastTouchY += steps * rowHeight;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (scrolling) {
                    setScrolling(false);
                } else {
                    float y = event.getY();
                    int direction = y < rowHeight ? -1 : (y > getHeight() - rowHeight ? 1 : 0);
                    if (direction != 0) {
                        setScrolling(true);
                        step(direction);
                        setScrolling(false);
                    }
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setScrolling(false);
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
