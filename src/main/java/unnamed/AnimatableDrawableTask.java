/*
 * Starts or stops a wrapped Animatable, with the integer fixed at construction choosing how.
 * Action 0 calls the Animatable directly, and any other value casts it to
 * AnimatedVectorDrawableCompat first.
 */
package unnamed;

import android.graphics.drawable.Animatable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class AnimatableDrawableTask extends NavControllerHelper {
    public final int action;
    public final Animatable animatable;

    public AnimatableDrawableTask(Animatable animatable, int action) {
        this.action = action;
        this.animatable = animatable;
    }

    @Override
    public final void start() {
        int i = this.action;
        Animatable animatable = this.animatable;
        // Example: action 0 with any Animatable calls its own start. Action 1 works only if the
        // object really is an AnimatedVectorDrawableCompat.
        switch (i) {
            case 0:
                animatable.start();
                return;
            default:
                ((AnimatedVectorDrawableCompat) animatable).start();
                return;
        }
    }

    @Override
    public final void stop() {
        int i = this.action;
        Animatable animatable = this.animatable;
        switch (i) {
            case 0:
                animatable.stop();
                return;
            // With a non-zero action, an Animatable of another type fails here with a
            // ClassCastException.
            default:
                ((AnimatedVectorDrawableCompat) animatable).stop();
                return;
        }
    }
}
