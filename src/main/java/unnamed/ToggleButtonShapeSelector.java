/*
 * Supplies one of the three shapes held by a ToggleButtonShapes, chosen by kind and read from the
 * shapes object each time it is invoked.
 */
package unnamed;

import androidx.compose.material3.ToggleButtonShapes;

import kotlin.jvm.functions.Function0;

public final class ToggleButtonShapeSelector implements Function0 {
    public final int kind;
    public final ToggleButtonShapes shapes;

    public ToggleButtonShapeSelector(ToggleButtonShapes toggleButtonShapes, int i) {
        this.kind = i;
        this.shapes = toggleButtonShapes;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ToggleButtonShapes toggleButtonShapes = this.shapes;
        // kind 0 gives a and 1 gives b; any other value, negatives included, falls to c.
        return switch (i) {
            case 0 -> toggleButtonShapes.a;
            case 1 -> toggleButtonShapes.b;
            default -> toggleButtonShapes.c;
        };
    }
}
