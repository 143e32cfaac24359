/*
 * Serves as one ValueAnimator update listener for several Material animations, choosing on each
 * frame, by kind, how to cast target and extra and what to update. Kind 0 spreads an animated
 * elevation over an app bar's drawables and listeners, and 1 redraws a progress drawable while its
 * wave moves. Kinds 2 and 4 push a rect into bounds or clip bounds, 3 drives a view's shape
 * background interpolation, and other kinds forward to a ViewPropertyAnimatorUpdateListener.
 * Target and extra are fixed at construction, so the animator is the only per-frame input.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import com.google.android.material.progressindicator.DeterminateDrawable;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.Iterator;

public final class MultiAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;
    public final Object extra;

    public MultiAnimatorUpdateListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Fixes kind 3; the view goes to target and the drawable to extra, the reverse of the
     * parameter order.
     */
    public MultiAnimatorUpdateListener(View view, MaterialShapeDrawable materialShapeDrawable) {
        this.kind = 3;
        this.extra = materialShapeDrawable;
        this.target = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0:
                AppBarLayout appBarLayout = (AppBarLayout) target;
                MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) extra;
                // Forces class initialization.
                int appBarStyle = AppBarLayout.G;
                // The animator must produce Float values. The same elevation is applied to the
                // shape drawable, to appBarLayout.C when that is a MaterialShapeDrawable, and to
                // every listener.
                float elevation = (Float) valueAnimator.getAnimatedValue();
                materialShapeDrawable.setElevation(elevation);
                Drawable statusBarForeground = appBarLayout.C;
                if (statusBarForeground instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable) statusBarForeground).setElevation(elevation);
                }
                // Lift listeners get the elevation and the shape's current resolved tint. Progress
                // listeners also get the elevation divided by appBarLayout.E, so an elevation of 4
                // with E of 8 passes 0.5.
                int size = appBarLayout.w.size();
                for (int index = 0; index < size; ++index) {
                    AppBarLayout.LiftOnScrollListener liftOnScrollListener = (AppBarLayout.LiftOnScrollListener) appBarLayout.w.get(index);
                    int resolvedTintColor = materialShapeDrawable.getResolvedTintColor();
                    liftOnScrollListener.onUpdate(elevation, resolvedTintColor);
                }
                Iterator progressListeners = appBarLayout.x.iterator();
                while (progressListeners.hasNext()) {
                    ((AppBarLayout.LiftOnScrollProgressListener) progressListeners.next())
                            .onUpdate(elevation, materialShapeDrawable.getResolvedTintColor(), elevation / appBarLayout.E);
                }
                return;
            case 1:
                DeterminateDrawable determinateDrawable = (DeterminateDrawable) target;
                BaseProgressIndicatorSpec baseProgressIndicatorSpec = (BaseProgressIndicatorSpec) extra;
                // Forces class initialization.
                IndicatorProperty indicatorProperty = DeterminateDrawable.D;
                // Invalidation happens only when the spec has a wavy effect, a nonzero wave speed
                // and a visible drawable; on any other frame nothing changes.
                if (baseProgressIndicatorSpec.hasWavyEffect(true) && baseProgressIndicatorSpec.waveSpeed != 0 && determinateDrawable.isVisible()) {
                    determinateDrawable.invalidateSelf();
                    return;
                }
                return;
            case 2:
                ExpandCollapseAnimationHelper expandCollapseAnimationHelper = (ExpandCollapseAnimationHelper) target;
                Rect rect = (Rect) extra;
                ViewUtils.setBoundsFromRect(expandCollapseAnimationHelper.b, rect);
                return;
            case 3:
                MaterialShapeDrawable materialShapeDrawable2 = (MaterialShapeDrawable) extra;
                View mView = (View) target;
                // Interpolation runs opposite to the animation: a fraction of 0.25 sets 0.75, so
                // the shape goes from 1 to 0 as the animation ends. Background and full alpha are
                // set again on every frame.
                float animatedFraction = 1.0f - valueAnimator.getAnimatedFraction();
                materialShapeDrawable2.setInterpolation(animatedFraction);
                mView.setBackground(materialShapeDrawable2);
                mView.setAlpha(1.0f);
                return;
            case 4:
                com.google.android.material.search.i searchAnimationHelper = (com.google.android.material.search.i) this.target;
                Rect rect3 = (Rect) this.extra;
                // The animator must produce Integer values. Only the rect's right edge changes,
                // and the same rect object, changed in place, sets the clip on j.
                int intValue = (Integer) valueAnimator.getAnimatedValue();
                rect3.right = intValue;
                searchAnimationHelper.j.setClipBounds(rect3);
                return;
            default:
                ((ViewPropertyAnimatorUpdateListener) target).onAnimationUpdate((View) extra);
                return;
        }
    }
}
