/*
 * Graphics-layer block for a pull-to-refresh indicator. It moves the layer down with the pull
 * distance, gives it a shadow only while refreshing or pulled, and clips it to the given shape.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PullIndicatorOffsetFunction implements Function1 {
    public final boolean isRefreshing;
    public final float offsetDp;
    public final float elevationDp;
    public final Shape indicatorShape;
    public final PullToRefreshState state;

    public PullIndicatorOffsetFunction(PullToRefreshState state, boolean isRefreshing, float offsetDp, float f, Shape shape) {
        this.state = state;
        this.isRefreshing = isRefreshing;
        this.offsetDp = offsetDp;
        this.elevationDp = f;
        this.indicatorShape = shape;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
        PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.INSTANCE;
        boolean noShadow = true;
        float distanceFraction = state.getDistanceFraction();
        // The shadow turns on when refreshing or when any pull distance exists. At rest and not
        // refreshing, the elevation is 0.
        if (this.isRefreshing || distanceFraction > 0.0f) {
            noShadow = false;
        }
        // Translation is the pull fraction times the offset in whole pixels, minus the layer
        // height, which is read from the low 32 bits of the packed size. Example: fraction 0.5,
        // offset 40px and height 48px give 20 - 48 = -28. Fraction 0 puts the layer one full
        // height above its origin.
        graphicsLayer.setTranslationY((distanceFraction * graphicsLayer.roundToPx_0680j_4(this.offsetDp)) - Float.intBitsToFloat((int) (graphicsLayer.getSize_NH_jbRc() & 4294967295L)));
        float f = this.elevationDp;
        graphicsLayer.setShadowElevation(!noShadow ? graphicsLayer.toPx_0680j_4(f) : 0.0f);
        graphicsLayer.setShape(this.indicatorShape);
        graphicsLayer.setClip(true);
        return Unit.INSTANCE;
    }
}
