/*
 * Implements Drawable.Callback in two modes chosen by which constructor is used. In kind 0 every
 * callback is redirected to an AnimatedVectorDrawableCompat, so redraw and scheduling requests
 * become that drawable's own. In kind 1, scheduling calls are forwarded to whatever
 * Drawable.Callback is stored in target, if there is one. In kind 0 the drawable argument passed
 * to each callback is ignored.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class DrawableCallbackAdapter implements Drawable.Callback {
    public final int kind;
    /**
     * This field is public and can be changed. The no-argument constructor leaves it null, so kind
     * 1 forwards nothing until a Drawable.Callback is assigned; any other type makes the cast
     * fail.
     */
    public Object target;

    public DrawableCallbackAdapter() {
        this.kind = 1;
    }

    public DrawableCallbackAdapter(AnimatedVectorDrawableCompat animatedVectorDrawableCompat) {
        this.kind = 0;
        this.target = animatedVectorDrawableCompat;
    }

    private final void ignoreDrawable(Drawable drawable) {
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        switch (this.kind) {
            case 0:
                ((AnimatedVectorDrawableCompat) this.target).invalidateSelf();
                return;
            // Kind 1 drops invalidation requests; only scheduling and unscheduling are forwarded.
            default:
                return;
        }
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable what, long when) {
        switch (this.kind) {
            case 0:
                ((AnimatedVectorDrawableCompat) this.target).scheduleSelf(what, when);
                return;
            default:
                Drawable.Callback callback = (Drawable.Callback) this.target;
                // If target is null, the call does nothing instead of throwing.
                if (callback != null) {
                    callback.scheduleDrawable(drawable, what, when);
                }
                return;
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable what) {
        switch (this.kind) {
            case 0:
                ((AnimatedVectorDrawableCompat) this.target).unscheduleSelf(what);
                return;
            default:
                Drawable.Callback callback = (Drawable.Callback) this.target;
                if (callback != null) {
                    callback.unscheduleDrawable(drawable, what);
                }
                return;
        }
    }
}
