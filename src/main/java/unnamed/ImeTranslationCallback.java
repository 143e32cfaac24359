package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.animation.AnimationUtils;

import java.util.List;

/**
 * Animation callback that moves a view along with the keyboard by changing its translation Y
 * and resetting it when the animation ends.
 */
public final class ImeTranslationCallback extends WindowInsetsAnimationCompat.Callback {

    public final View view;

    public final int[] location = new int[2];

    public int startTranslationY;

    public int translationOffset;

    /**
     * @param view {@link View} whose translationY property will be updated during the keyboard
     *             animation.
     */
    public ImeTranslationCallback(View view) {
        // DISPATCH_MODE_STOP keeps this inset animation from reaching the view's children.
        super(DISPATCH_MODE_STOP);
        this.view = view;
    }

    @Override
    public final void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
        // Clears any translation left over, including when the animation stops early.
        view.setTranslationY(0);
    }

    @Override
    public final void onPrepare(@NonNull WindowInsetsAnimationCompat animation) {
        view.getLocationOnScreen(location);
        // onPrepare runs before layout changes, so this is the screen Y before the keyboard moves.
        // It is a screen position, not a translation.
        startTranslationY = location[1];
    }

    @NonNull
    @Override
    public final WindowInsetsCompat onProgress(
            @NonNull WindowInsetsCompat insets, @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
        // Get the current IME animation from the list of running animations.
        for (WindowInsetsAnimationCompat runningAnimation : runningAnimations) {
            if ((runningAnimation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
                // Moves from the offset to 0 as the fraction goes 0 to 1, so the view follows the
                // keyboard. Only the first IME animation counts.
                float translationY =
                        AnimationUtils.lerp(
                                translationOffset, 0, runningAnimation.getInterpolatedFraction());
                view.setTranslationY(translationY);
                break;
            }
        }
        return insets;
    }

    @NonNull
    @Override
    public final WindowInsetsAnimationCompat.BoundsCompat onStart(
            @NonNull WindowInsetsAnimationCompat animation,
            @NonNull WindowInsetsAnimationCompat.BoundsCompat bounds) {
        view.getLocationOnScreen(location);
        int endTranslationY = location[1];

        // Offset the view based on the the start and end location of the launching view.
        translationOffset = startTranslationY - endTranslationY;
        view.setTranslationY(translationOffset);

        return bounds;
    }
}
