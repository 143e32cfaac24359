/*
 * Compose graphics-layer block that scales a layer along X only. Each time the layer block runs,
 * it reads a float from the producer, turns it into a scale through scaleRange, and sets the
 * transform origin according to expanded. Mode 0 shrinks the layer and every other mode stretches
 * it.
 */
package unnamed;

import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOriginKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleLayerBlock implements Function1 {
    public final int mode;
    /**
     * Divisor for the producer's value, so a larger range makes the same input change the scale
     * less.
     */
    public final float scaleRange;
    public final boolean expanded;
    public final FloatProducer producer;

    public ScaleLayerBlock(final FloatProducer producer, final float scaleRange, final boolean expanded, final int mode) {
        this.mode = mode;
        this.producer = producer;
        this.scaleRange = scaleRange;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(final Object o) {
        // Mode 0 picks scaleDown. Mode 1 and any other value pick scaleUp.
        switch (this.mode) {
            default: {
                return this.scaleUp((GraphicsLayerScope)o);
            }
            case 1: {
                return this.scaleUp((GraphicsLayerScope)o);
            }
            case 0: {
                return this.scaleDown((GraphicsLayerScope)o);
            }
        }
    }

    public final Unit scaleDown(final GraphicsLayerScope graphicsLayerScope) {
        // Reads a static of NavigationDrawerKt so the class is initialized first.
        final float drawerValue = NavigationDrawerKt.a;
        final float scaleRange = this.scaleRange;
        float floatValue = this.producer.invoke();
        // A positive value shrinks the layer. With scaleRange 100 and a value of 50, the scale is
        // 1 / (0.5 + 1), about 0.667. Zero or negative values leave the scale at 1. A scaleRange
        // of 0 makes the quotient infinite and the scale 0.
        if (floatValue > 0.0f) {
            floatValue = 1.0f / (floatValue / scaleRange + 1.0f);
        } else {
            floatValue = 1.0f;
        }
        graphicsLayerScope.setScaleX(floatValue);
        float n;
        // The origin's x is 0, the left edge, when expanded, and 1, the right edge, otherwise. Its
        // y is 0, the top.
        if (this.expanded) {
            n = 0.0f;
        } else {
            n = 1.0f;
        }
        graphicsLayerScope.setTransformOrigin___ExYCQ(TransformOriginKt.TransformOrigin(n, 0.0f));
        return Unit.INSTANCE;
    }

    public final Unit scaleUp(final GraphicsLayerScope graphicsLayerScope) {
        // Reads a static of NavigationDrawerKt so the class is initialized first.
        final float drawerValue = NavigationDrawerKt.a;
        final float scaleRange = this.scaleRange;
        float floatValue = this.producer.invoke();
        // A positive value stretches the layer linearly: 50 with scaleRange 100 gives 1.5. This is
        // the reciprocal of scaleDown's result for the same input, so the two modes give inverse
        // scales.
        if (floatValue > 0.0f) {
            floatValue = floatValue / scaleRange + 1.0f;
        } else {
            floatValue = 1.0f;
        }
        graphicsLayerScope.setScaleX(floatValue);
        // expanded ^ true is !expanded, so x is 1 when collapsed and 0 when expanded. The origin
        // is centred vertically at 0.5, unlike scaleDown's top edge.
        graphicsLayerScope.setTransformOrigin___ExYCQ(TransformOriginKt.TransformOrigin(this.expanded ^ true ? 1.0f : 0.0f, 0.5f));
        return Unit.INSTANCE;
    }
}
