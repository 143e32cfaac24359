/*
 * Pairs an int array with a ValueAnimator; the array is stored as given, not copied.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ValueAnimatorHolder {
    public final int[] values;
    public final ValueAnimator animator;

    public ValueAnimatorHolder(int[] values, ValueAnimator animator) {
        this.values = values;
        this.animator = animator;
    }
}
