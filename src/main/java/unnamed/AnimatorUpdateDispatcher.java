/*
 * Drives one of ten kinds of animated target from a single ValueAnimator update listener. The
 * integer type, fixed at construction, picks the kind. On each frame, onAnimationUpdate reads
 * either the animator's animated value or its animated fraction and pushes it into the target.
 * Targets include indicator views, a bottom sheet's shape drawable, a collapsing toolbar's scrim,
 * two drawables on a RecyclerView-package object, two transition classes, a tab strip's scroll
 * position, a text field and a text view's scale. The target must be an instance of the class its
 * type expects, or the cast throws ClassCastException on the first frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.indicators.BallPulseRiseIndicator;
import com.wang.avi.indicators.SemiCircleSpinIndicator;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Values 0 to 8 select a specific target class; any other value falls through to the text-view
     * scaling branch.
     */
    public final int type;
    /**
     * Held as Object and cast per branch, so the caller must pair it with the matching type.
     */
    public final Object target;

    public AnimatorUpdateDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                // Type 0 needs a Float-valued animator. The value is stored on the indicator, and
                // postInvalidate then schedules a redraw; postInvalidate may be called from a
                // non-UI thread.
                Object pulseIndicator = this.target;
                ((BallPulseRiseIndicator) pulseIndicator).n = (Float) valueAnimator.getAnimatedValue();
                ((BallPulseRiseIndicator) pulseIndicator).postInvalidate();
                return;
            case 1:
                // Type 1 also needs a Float animator. If the behavior's o drawable is null, the
                // frame is ignored instead of throwing.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                MaterialShapeDrawable materialShapeDrawable = ((BottomSheetBehavior) this.target).o;
                if (materialShapeDrawable != null) {
                    materialShapeDrawable.setInterpolation(floatValue);
                    return;
                }
                return;
            case 2:
                // Type 2 needs an Integer-valued animator because setScrimAlpha takes an int; a
                // Float animator here would fail the cast.
                Object toolbarLayout = this.target;
                ((CollapsingToolbarLayout) toolbarLayout).setScrimAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            case 3:
                // Maps a Float fraction to an alpha from 0 to 255 by truncation. For example, 0.5f
                // * 255 = 127.5, which becomes 127, and 1.0f gives 255.
                int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                androidx.recyclerview.widget.s scrollBar = (androidx.recyclerview.widget.s) this.target;
                // Both drawables receive the same alpha before a single invalidate of s, so they
                // fade together in one redraw.
                scrollBar.c.setAlpha(alpha);
                scrollBar.d.setAlpha(alpha);
                scrollBar.s.invalidate();
                return;
            case 4:
                com.google.android.material.transition.platform.c platformTransition = (com.google.android.material.transition.platform.c) this.target;
                // Types 4 and 5 read the animated fraction rather than the animated value, so they
                // follow the animator's interpolated progress whatever values it was built with.
                float animatedFraction = valueAnimator.getAnimatedFraction();
                // d is called only when the fraction differs from the transition's J, so frames
                // that repeat a fraction do no work.
                if (platformTransition.J != animatedFraction) {
                    platformTransition.d(animatedFraction);
                    return;
                }
                return;
            case 5:
                com.google.android.material.transition.c transition = (com.google.android.material.transition.c) this.target;
                float transitionFraction = valueAnimator.getAnimatedFraction();
                // Same guard as type 4, applied to the non-platform transition class.
                if (transition.J != transitionFraction) {
                    transition.d(transitionFraction);
                    return;
                }
                return;
            case 6:
                // Type 6 follows type 0, storing the Float in g on the spin indicator and then
                // scheduling a redraw.
                Object spinIndicator = this.target;
                ((SemiCircleSpinIndicator) spinIndicator).g = (Float) valueAnimator.getAnimatedValue();
                ((SemiCircleSpinIndicator) spinIndicator).postInvalidate();
                return;
            case 7:
                TabLayout tabLayout = (TabLayout) this.target;
                // Type 7 needs an Integer animator. Its value becomes the horizontal scroll
                // offset, and the vertical offset is held at 0.
                tabLayout.scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                return;
            case 8:
                // Type 8 passes the Float unchanged to B0's setExpansionFraction.
                Object inputLayout = this.target;
                ((TextInputLayout) inputLayout).B0.setExpansionFraction(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                // Any other type scales the text view equally on both axes. For example, 1.0 keeps
                // its natural size and 0.5 halves width and height around the pivot.
                float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View textView = (TextView) this.target;
                textView.setScaleX(scale);
                textView.setScaleY(scale);
                return;
        }
    }
}
