/*
 * Adapts a constraint-layout Easing curve to Android's Interpolator. For any mode value it returns
 * easing.get(f), narrowed from double to float.
 */
package unnamed;

import android.view.animation.Interpolator;

import androidx.constraintlayout.core.motion.utils.Easing;

public final class EasingInterpolator implements Interpolator {

    public final int mode;
    public final Easing easing;

    public EasingInterpolator(Easing easing, int i) {
        this.mode = i;
        this.easing = easing;
    }


    @Override
    public final float getInterpolation(float f) {
        switch (this.mode) {
            case 0:
                return (float)this.easing.get(f);
                case 1:
                    return (float)this.easing.get(f);
                        default: return (float)this.easing.get(f);
        }

    }
}
