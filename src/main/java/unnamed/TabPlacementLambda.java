/*
 * Places a tab's text and icon when Compose runs the placement block. If both are present, they
 * are placed together using the width and both baselines. If only one is present, it is placed
 * alone using just the layout height. With neither, nothing is placed, and Unit is returned in
 * every case.
 */
package unnamed;

import androidx.compose.material3.TabKt;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabPlacementLambda implements Function1 {
    public final Placeable text;
    public final Placeable icon;
    public final MeasureScope measureScope;
    public final int layoutWidth;
    public final int layoutHeight;
    /**
     * Unboxed only when both text and icon exist, so it may be null otherwise.
     */
    public final Integer firstBaseline;
    public final Integer lastBaseline;

    public TabPlacementLambda(Placeable text, Placeable icon, MeasureScope measureScope, int layoutWidth, int layoutHeight, Integer firstBaseline, Integer lastBaseline) {
        this.text = text;
        this.icon = icon;
        this.measureScope = measureScope;
        this.layoutWidth = layoutWidth;
        this.layoutHeight = layoutHeight;
        this.firstBaseline = firstBaseline;
        this.lastBaseline = lastBaseline;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        Placeable placeable = this.text;
        Placeable placeable2 = this.icon;
        int i = this.layoutHeight;
        if (placeable != null && placeable2 != null) {
            // Reached only with both placeables present, and null baselines would throw
            // NullPointerException on unboxing here.
            TabKt._access$placeTextAndIcon(placementScope, this.measureScope, placeable, placeable2, this.layoutWidth, i, this.firstBaseline.intValue(), this.lastBaseline.intValue());
        } else if (placeable != null) {
            TabKt._access$placeTextOrIcon(placementScope, placeable, i);
        } else if (placeable2 != null) {
            TabKt._access$placeTextOrIcon(placementScope, placeable2, i);
        }
        return Unit.INSTANCE;
    }
}
