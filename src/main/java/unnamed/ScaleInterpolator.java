/*
 * Maps progress linearly from 0.4 to 1.0, so progress 0 gives 0.4 and 0.5 gives 0.7.
 */
package unnamed;

import com.google.android.material.animation.AnimationUtils;

public final class ScaleInterpolator extends ProgressInterpolator {
    public ScaleInterpolator(int i) {
        super(i);
    }

    @Override
    public final float mapProgress(float f) {
        return AnimationUtils.lerp(0.4f, 1.0f, f);
    }
}
