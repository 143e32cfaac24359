/*
 * Fades views between two fixed alpha levels over a set duration, using ObjectAnimator on the
 * alpha property. A listener attached to each fade toggles visibility. Fading in makes the view
 * visible as the animation starts. Fading out sets it to GONE once the animation ends, so a hidden
 * view stops taking layout space.
 */
package com.velnoren.sensi.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AlphaAnimator {
    public final float shownAlpha;
    public final float hiddenAlpha;
    public final long duration;

    public AlphaAnimator(long duration, float shownAlpha, float hiddenAlpha) {
        this.shownAlpha = shownAlpha;
        this.hiddenAlpha = hiddenAlpha;
        this.duration = duration;
    }

    public void fadeIn(View view) {
        startFade(Dir.IN, view, hiddenAlpha, shownAlpha, duration);
    }

    public void fadeOut(View view) {
        startFade(Dir.OUT, view, shownAlpha, hiddenAlpha, duration);
    }

    public void startFade(final Dir inOrOut, final View view, float fromAlpha, float toAlpha, long animationDuration) {
        // Each call builds a new animator, and earlier fades on the same view are not cancelled.
        Animator fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha);
        fadeAnimator.setDuration(animationDuration);

        fadeAnimator.addListener(new FadeAnimatorListener(view, inOrOut));
        fadeAnimator.start();
    }

    public class FadeAnimatorListener implements Animator.AnimatorListener {
        public final Dir dir;
        public final View view;
        public FadeAnimatorListener(View view, Dir dir) {
            this.view = view;
            this.dir = dir;
        }

        @Override
        public void onAnimationCancel(Animator animation) { }

        @Override
        public void onAnimationEnd(Animator animation) {
            switch (dir) {
                case IN:
                    break;
                case OUT:
                    // GONE is set only in the end callback, so the fade stays visible while it
                    // runs.
                    view.setVisibility(View.GONE);
                    break;
            }
        }

        @Override
        public void onAnimationRepeat(Animator animation) { }

        @Override
        public void onAnimationStart(Animator animation) {
            switch (dir) {
                case IN:
                    // Visibility must be set at start, or a GONE view would animate its alpha
                    // unseen.
                    view.setVisibility(View.VISIBLE);
                    break;
                case OUT:
                    break;
            }
        }
    }

    public enum Dir { IN, OUT }
}
