// Stand-in for the TutoShowcase overlay library, which no registry serves: a full-screen overlay over the activity, drawn with plain views.
package com.github.florent37.tutoshowcase;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A full-screen overlay on top of an activity's window: a background colour with a content layout
 * on it. The overlay joins the window (hidden) when its content is set, so the activity can find the
 * content's views at once; {@link #show()} reveals it and {@link #dismiss()} takes it away. A tap
 * outside the content dismisses it.
 */
public final class TutoShowcase {
    private static final long FADE_MILLIS = 300L;

    private final Activity activity;
    private final FrameLayout container;

    private TutoShowcase(Activity activity) {
        this.activity = activity;
        this.container = new FrameLayout(activity);
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setClickable(true);
        container.setOnClickListener(v -> dismiss());
        container.setVisibility(View.GONE);
    }

    public static TutoShowcase from(Activity activity) {
        return new TutoShowcase(activity);
    }

    /** Replaces the overlay's content with the layout {@code layoutId}. */
    public TutoShowcase setContentView(int layoutId) {
        container.removeAllViews();
        LayoutInflater.from(activity).inflate(layoutId, container, true);
        attach();
        return this;
    }

    public TutoShowcase setBackgroundColor(int color) {
        container.setBackgroundColor(color);
        return this;
    }

    /** Runs {@code listener} when the content view {@code viewId} is tapped. */
    public TutoShowcase onClickContentView(int viewId, View.OnClickListener listener) {
        View view = container.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    /** Makes a tap on the content view {@code viewId} dismiss the overlay. */
    public TutoShowcase withDismissView(int viewId) {
        View view = container.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(v -> dismiss());
        }
        return this;
    }

    public TutoShowcase show() {
        attach();
        container.setAlpha(0f);
        container.setVisibility(View.VISIBLE);
        container.animate().alpha(1f).setDuration(FADE_MILLIS).start();
        return this;
    }

    public void dismiss() {
        container.animate().cancel();
        container.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            parent.removeView(container);
        }
    }

    private void attach() {
        if (container.getParent() == null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(container);
        }
    }
}
