/*
 * Compose draw node that keeps colors, strokes and three dimensions in its AnimationSpecSource
 * base, alongside four value providers and a clamped alpha. It draws through a delegated
 * CacheDrawModifierNode built from a StrokeCacheDrawLambda bound to this node. redraw only asks
 * for a fresh draw pass, while invalidateDrawCache makes the cache node rebuild its cached drawing
 * before the next draw.
 */
package unnamed;

import androidx.compose.ui.draw.CacheDrawModifierNode;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.node.DrawModifierNodeKt;

import kotlin.jvm.functions.Function0;

public final class StrokeCacheDrawNode extends AnimationSpecSource {

    public Function0 firstValue;
    public Function0 secondValue;
    public Function0 thirdValue;
    public Function0 fourthValue;
    public float alpha;
    public final float[] cachedValues;
    public final CacheDrawModifierNode cacheDrawNode;

    public StrokeCacheDrawNode(
        final float alpha,
        final float firstDimension,
        final float secondDimension,
        final float thirdDimension,
        final long firstColor,
        final long secondColor,
        final Stroke firstStroke,
        final Stroke secondStroke,
        final Function0 firstValue,
        final Function0 secondValue,
        final Function0 thirdValue,
        final Function0 fourthValue
    ) {
        super(firstColor, secondColor, firstStroke, secondStroke, firstDimension, secondDimension, thirdDimension);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        // Clamped to the range 0..1
        this.alpha = alpha < 0.0f ? 0.0f : alpha > 1.0f ? 1.0f : alpha;
        // All four slots start at zero; the array is final, so its contents are updated in place
        // and the array itself is never replaced.
        this.cachedValues = new float[]{0.0f, 0.0f, 0.0f, 0.0f};
        // delegate returns the node it attaches, and keeping that reference lets redraw and
        // invalidateDrawCache act on the same node.
        this.cacheDrawNode = delegate(DrawModifierKt.CacheDrawModifierNode(new StrokeCacheDrawLambda(this, 0)));
    }

    @Override
    public final void redraw() {
        DrawModifierNodeKt.invalidateDraw(this.cacheDrawNode);
    }

    @Override
    public final void invalidateDrawCache() {
        this.cacheDrawNode.invalidateDrawCache();
    }
}
