/*
 * Sets a graphics layer's alpha. It is fully opaque when expanded, and otherwise it takes the
 * float that alphaSupplier returns at the time of each call.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerAlphaBlock implements Function1 {
    public final int mode;
    public final boolean expanded;
    public final Function0 alphaSupplier;

    public GraphicsLayerAlphaBlock(boolean expanded, int mode, Function0 alphaSupplier) {
        this.mode = mode;
        this.expanded = expanded;
        this.alphaSupplier = alphaSupplier;
    }

    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                float barValue = NavigationBarKt.a;
                // alphaSupplier is called only when expanded is false and must return a Number.
                // For example, a supplier returning 0.4 sets alpha 0.4, while expanded true sets
                // 1.0 without calling it.
                graphicsLayerScope.setAlpha(this.expanded ? 1.0f : ((Number) this.alphaSupplier.invoke()).floatValue());
                return Unit.INSTANCE;
            default:
                GraphicsLayerScope railScope = (GraphicsLayerScope) obj;
                float railValue = NavigationRailKt.a;
                railScope.setAlpha(this.expanded ? 1.0f : ((Number) this.alphaSupplier.invoke()).floatValue());
                return Unit.INSTANCE;
        }
    }
}
