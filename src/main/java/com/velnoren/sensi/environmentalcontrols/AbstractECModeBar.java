/*
 * Drives a row of mode buttons that shows only the selected mode when collapsed and fans out to
 * every mode when tapped. Subclasses add buttons tagged with their mode; taps call the animation
 * listener's expandBar or closeBar and the selection listener's onModeSelected. The bar builds
 * animations but never starts them: getExpandAnimations and getHiddenAnimations return animators
 * plus a listener, and the expanded flag changes only when such an animation ends. A warning icon
 * appears only for the Aux mode while the bar is shown and the icon has not been dismissed.
 */
package com.velnoren.sensi.environmentalcontrols;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;

import com.velnoren.sensi.R;
import com.velnoren.sensinetwork.signalr.parser.EnvironmentalControlsResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AbstractECModeBar<T> {

    public interface AbstractECModeBarAnimationListener {
        void expandBar(AbstractECModeBar<?> modeBar);
        void closeBar(AbstractECModeBar<?> modeBar);
    }

    public interface AbstractECModeBarSelectionListener<T> {
        void onModeSelected(T selectedMode);
    }

    protected enum Alignment {LEFT, RIGHT}

    private AbstractECModeBarAnimationListener animationListener;
    private AbstractECModeBarSelectionListener selectionListener;

    protected final View view;

    private final List<View> buttons;
    private final Alignment alignment;
    private final ImageButton closeButton;
    /**
     * Width of the button_close drawable, used as the width of every button when spacing them.
     */
    private final int buttonWidth;
    private View warningIcon;

    /**
     * Set only when an expand or collapse animation ends, so a tap during the animation still sees
     * the old value.
     */
    private boolean expanded = false;
    /**
     * Cleared by hideWarningIcon and set again when a collapse or show animation ends.
     */
    private boolean warningIconVisible = true;

    private T mode;
    private boolean hidden;

    public AbstractECModeBar(View view, Alignment alignment, int closeButtonId) {
        this(view, alignment, closeButtonId, null);
    }

    public AbstractECModeBar(View view, Alignment alignment, int closeButtonId, View warningIcon) {
        this.view = view;
        this.alignment = alignment;
        this.buttons = new ArrayList<View>();
        this.warningIcon = warningIcon;

        closeButton = (ImageButton) view.findViewById(closeButtonId);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeBar();
            }
        });

        buttonWidth = ContextCompat.getDrawable(view.getContext(), R.drawable.button_close).getIntrinsicWidth();
    }

    public void setAnimationListener(AbstractECModeBarAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public void setSelectionListener(AbstractECModeBarSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    protected void addButton(ImageButton button, final T mode) {
        buttons.add(button);
        button.setTag(mode);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on a collapsed bar only asks to expand; on an expanded bar it selects that
                // button's mode and asks to close.
                if (expanded) {
                    selectMode(mode);
                    closeBar();
                } else {
                    expandBar();
                }
            }
        });
    }

    private void expandBar() {
        if (animationListener != null) {
            animationListener.expandBar(this);
        }
    }

    private void closeBar() {
        if (animationListener != null) {
            animationListener.closeBar(this);
        }
    }

    private void selectMode(T mode) {
        if (selectionListener != null) {
            selectionListener.onModeSelected(mode);
        }
    }

    protected void clearButtons() {
        buttons.clear();
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public AnimationInfo getExpandAnimations(final boolean expanded) {
        final List<Animator> animators = new ArrayList<Animator>();
        // 10 dp in pixels, used as the gap from the aligned edge and between buttons.
        final float margin = dpToPixels(10);
        // The collapsed position, where every mode button sits when closed; the close button is
        // only faded, never moved.
        final float defaultX = align(margin);

        // buttons
        if (expanded) {
            int i = 0;
            for (View button : buttons) {
                animators.add(ObjectAnimator.ofFloat(button, "alpha", new float[] {button.getAlpha(), 1}));
                // Pre-increment puts the first button one slot out. Example at density 2 with a 48
                // px button: margin 20, first position 68, so x is 88 on a LEFT bar and width
                // minus 136 on a RIGHT bar.
                float position = (buttonWidth + margin) * ++i;
                float destinationX = align(margin + position);
                animators.add(ObjectAnimator.ofFloat(button, "x", new float[]{defaultX, destinationX}));
            }
            animators.add(ObjectAnimator.ofFloat(closeButton, "alpha", new float[]{0, 1}));
        } else {
            for (View button : buttons) {
                // Only the button tagged with the current mode stays opaque; tags are compared by
                // reference.
                float destinationAlpha = (button.getTag() == mode) ? 1 : 0;
                animators.add(ObjectAnimator.ofFloat(button, "alpha", new float[] {1, destinationAlpha}));
                animators.add(ObjectAnimator.ofFloat(button, "x", new float[] {button.getX(), defaultX}));
            }
            animators.add(ObjectAnimator.ofFloat(closeButton, "alpha", new float[] {1, 0}));
        }

        AnimationInfo animationInfo = new AnimationInfo();

        animationInfo.animators = animators;
        animationInfo.listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(final Animator animator) {
                // Everything is made visible at the start so buttons that were GONE can be seen
                // fading and sliding.
                for (View v : buttons) {
                    v.setVisibility(View.VISIBLE);
                }
                closeButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(final Animator animator) {
                setExpanded(expanded);
                if (!expanded) {
                    for (View button : buttons) {
                        // Non-selected buttons end GONE, and the icon flag is reset to true,
                        // undoing hideWarningIcon.
                        if (button.getTag() != mode) {
                            button.setVisibility(View.GONE);
                        }
                    }
                    closeButton.setVisibility(View.GONE);
                    setWarningIconVisible(true);
                    showWarningIcon();
                }
            }
        };

        return animationInfo;
    }

    private float align(float offset) {
        if (alignment == Alignment.LEFT) return offset;
        // On a RIGHT bar the offset is measured from the view's right edge to the button's right
        // edge.
        return view.getWidth() - buttonWidth - offset;
    }

    private int dpToPixels(float dp) {
        return Math.round((dp * view.getResources().getDisplayMetrics().density));
    }

    public void setMode(T mode) {
        // While expanded every button is already showing, so only the field changes; the collapse
        // animation then keeps the new mode visible.
        if (!expanded) {
            setViewVisible(this.mode, false);
            setViewVisible(mode, true);
        }
        this.mode = mode;

        showWarningIcon();
    }

    private void setViewVisible(T mode, boolean visible) {
        for (View button : buttons) {
            // Only the first button with this tag is changed.
            if (button.getTag() == mode) {
                button.setVisibility(visible ? View.VISIBLE : View.GONE);
                button.setAlpha(visible ? 1 : 0);
                break;
            }
        }
    }

    public AnimationInfo getHiddenAnimations(final boolean hidden) {
        float destinationAlpha = hidden ? 0 : 1;
        // Returns null when alpha already equals the target exactly, so callers must check for
        // null before running anything.
        if (Float.compare(view.getAlpha(), destinationAlpha) == 0) return null;
        AnimationInfo animationInfo = new AnimationInfo();
        animationInfo.animators = Arrays.asList(new Animator[]{
                ObjectAnimator.ofFloat(view, "alpha", new float[]{view.getAlpha(), destinationAlpha})
        });
        animationInfo.listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(final Animator animator) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(final Animator animator) {
                // Made GONE only after the fade, so the fade itself can be seen.
                if (hidden) {
                    view.setVisibility(View.GONE);
                }

                AbstractECModeBar.this.hidden = hidden;
                setWarningIconVisible(!hidden);
                showWarningIcon();
            }
        };
        return animationInfo;
    }

    public void setHidden(boolean hidden) {
        // Applies the state at once with no animation and leaves the warning icon as it is.
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        view.setAlpha(hidden ? 0 : 1);
        this.hidden = hidden;
    }

    protected static class AnimationInfo {
        public List<Animator> animators;
        public Animator.AnimatorListener listener;
    }

    public void hideWarningIcon() {
        if (warningIcon != null) {
            setWarningIconVisible(false);
            warningIcon.setVisibility(View.GONE);
        }
    }

    private void showWarningIcon() {
        // Calling equals on Aux lets a null mode count as not Aux.
        boolean visible = warningIconVisible && !hidden && EnvironmentalControlsResponse.SystemMode.Aux.equals(mode);
        if (warningIcon != null) warningIcon.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    public boolean isWarningIconVisible() {
        return warningIconVisible;
    }

    public void setWarningIconVisible(final boolean warningIconVisible) {
        this.warningIconVisible = warningIconVisible;
    }
}
