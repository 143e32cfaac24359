/*
 * Holds lazily created EdgeEffect objects for overscroll drawing, all made from the same Context
 * and color. Each getter returns its cached effect or creates one through createEdgeEffect, which
 * sizes it from sizePacked unless that is still the zero IntSize set by the constructor. The
 * static helpers test a possibly null effect for an active animation or a nonzero distance.
 */
package unnamed;

// Fields: bottomEdge, bottomEdgeSecondary, color, context, leftEdge, leftEdgeSecondary, rightEdge, rightEdgeSecondary, sizePacked, topEdge, topEdgeSecondary
public final class OverscrollEffects {
    public android.widget.EdgeEffect bottomEdge;
    public android.widget.EdgeEffect bottomEdgeSecondary;
    public final android.content.Context context;
    public final int color;
    public android.widget.EdgeEffect leftEdge;
    public android.widget.EdgeEffect rightEdge;
    public android.widget.EdgeEffect leftEdgeSecondary;
    public android.widget.EdgeEffect rightEdgeSecondary;
    public android.widget.EdgeEffect topEdge;
    public android.widget.EdgeEffect topEdgeSecondary;
    /**
     * IntSize packed into a long, width in the upper 32 bits and height in the lower 32; starts at
     * IntSize zero.
     */
    public long sizePacked;

    public OverscrollEffects(android.content.Context context, int color) {
        this.context = context;
        this.color = color;

        long v1 = androidx.compose.ui.unit.IntSize.Companion.getZero_YbymL2g();
        this.sizePacked = v1;
    }

    /**
     * Null counts as not animating; otherwise any effect that has not finished counts.
     */
    public static boolean isAnimating(android.widget.EdgeEffect edgeEffect) {
        if (edgeEffect == null) {
            return false;
        }
        boolean finished = edgeEffect.isFinished();
        return !finished;
    }

    /**
     * Null counts as no distance; any nonzero value reported by EdgeEffectCompat.getDistanceCompat
     * counts.
     */
    public static boolean hasDistance(android.widget.EdgeEffect edgeEffect) {
        if (edgeEffect == null) {
            return false;
        }
        float distance = androidx.compose.foundation.EdgeEffectCompat.INSTANCE.getDistanceCompat(edgeEffect);
        float zero = 0.0f;
        boolean zeroDist = (distance == zero);
        return !zeroDist;
    }

    public final android.widget.EdgeEffect createEdgeEffect(androidx.compose.foundation.gestures.Orientation orientation) {
        androidx.compose.foundation.EdgeEffectCompat compat = androidx.compose.foundation.EdgeEffectCompat.INSTANCE;
        android.content.Context ctx = this.context;
        android.widget.EdgeEffect effect = compat.create(ctx);
        int c = this.color;
        effect.setColor(c);
        long sizePacked = this.sizePacked;
        long zero = androidx.compose.ui.unit.IntSize.Companion.getZero_YbymL2g();
        boolean equal = androidx.compose.ui.unit.IntSize.equals_impl0(sizePacked, zero);
        // With the size still zero the effect keeps its default size; sizePacked is read only
        // here, so this class does not resize effects created earlier when the size changes.
        if (!equal) {
            androidx.compose.foundation.gestures.Orientation vertical = androidx.compose.foundation.gestures.Orientation.Vertical;
            long sz = this.sizePacked;
            if (orientation == vertical) {
                // Vertical effects get (width, height) as packed, so a 1080 by 1920 size gives
                // setSize(1080, 1920).
                int w = (int) (sz >> 32);
                int h = (int) (sz & 0xFFFFFFFFL);
                effect.setSize(w, h);
            } else {
                // Horizontal effects get the two halves swapped, so the same 1080 by 1920 size
                // gives setSize(1920, 1080).
                int h2 = (int) (sz >> 32);
                int w2 = (int) (sz & 0xFFFFFFFFL);
                effect.setSize(w2, h2);
            }
        }
        return effect;
    }

    /**
     * Created on first call and reused afterwards; top and bottom use Vertical orientation, left
     * and right use Horizontal.
     */
    public final android.widget.EdgeEffect getBottomEdge() {
        android.widget.EdgeEffect existing = this.bottomEdge;
        if (existing == null) {
            androidx.compose.foundation.gestures.Orientation orientation = androidx.compose.foundation.gestures.Orientation.Vertical;
            existing = this.createEdgeEffect(orientation);
            this.bottomEdge = existing;
        }
        return existing;
    }

    /**
     * Same lazy caching as getBottomEdge, with Horizontal orientation.
     */
    public final android.widget.EdgeEffect getLeftEdge() {
        android.widget.EdgeEffect existing = this.leftEdge;
        if (existing == null) {
            androidx.compose.foundation.gestures.Orientation orientation = androidx.compose.foundation.gestures.Orientation.Horizontal;
            existing = this.createEdgeEffect(orientation);
            this.leftEdge = existing;
        }
        return existing;
    }

    public final android.widget.EdgeEffect getRightEdge() {
        android.widget.EdgeEffect existing = this.rightEdge;
        if (existing == null) {
            androidx.compose.foundation.gestures.Orientation orientation = androidx.compose.foundation.gestures.Orientation.Horizontal;
            existing = this.createEdgeEffect(orientation);
            this.rightEdge = existing;
        }
        return existing;
    }

    public final android.widget.EdgeEffect getTopEdge() {
        android.widget.EdgeEffect existing = this.topEdge;
        if (existing == null) {
            androidx.compose.foundation.gestures.Orientation orientation = androidx.compose.foundation.gestures.Orientation.Vertical;
            existing = this.createEdgeEffect(orientation);
            this.topEdge = existing;
        }
        return existing;
    }
}
