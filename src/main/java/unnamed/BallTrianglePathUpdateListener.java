/*
 * Writes each frame of a float ValueAnimator into one slot of a BallTrianglePathIndicator's float
 * arrays and then requests a redraw. classId picks the array and $position the slot, so one
 * instance drives a single array element.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.wang.avi.indicators.BallTrianglePathIndicator;

public final class BallTrianglePathUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    // 0 writes the animated value into the indicator's g array, any other value into its m array.
    public final int classId;
    public final int $position;
    public final BallTrianglePathIndicator indicator;

    public BallTrianglePathUpdateListener(BallTrianglePathIndicator indicator, int position, int classId) {
        this.classId = classId;
        this.indicator = indicator;
        this.$position = position;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.classId) {
            case 0:
                // The cast requires a float-valued animator; an int animator would throw
                // ClassCastException on the first frame.
                this.indicator.g[this.$position] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                this.indicator.postInvalidate();
                return;
            default:
                this.indicator.m[this.$position] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                this.indicator.postInvalidate();
                return;
        }
    }
}
