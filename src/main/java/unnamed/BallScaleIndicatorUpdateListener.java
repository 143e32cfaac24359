/*
 * Copies each animator tick into a BallScaleIndicator and then calls postInvalidate on it. The
 * kind picks what is written: 0 copies a Float animated value into field g, and any other kind
 * copies an Integer into field m.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.wang.avi.indicators.BallScaleIndicator;

public final class BallScaleIndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final BallScaleIndicator indicator;

    public BallScaleIndicatorUpdateListener(BallScaleIndicator ballScaleIndicator, int i) {
        this.kind = i;
        this.indicator = ballScaleIndicator;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                // For kind 0 the animator must produce Float values, or this cast throws
                // ClassCastException.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                BallScaleIndicator ballScaleIndicator = this.indicator;
                ballScaleIndicator.g = floatValue;
                ballScaleIndicator.postInvalidate();
                return;
            default:
                // Every kind other than 0 reaches here and expects Integer values, so pairing it
                // with a float animator throws.
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                BallScaleIndicator ballScaleIndicator2 = this.indicator;
                ballScaleIndicator2.m = intValue;
                ballScaleIndicator2.postInvalidate();
                return;
        }
    }
}
