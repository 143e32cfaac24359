/*
 * On each invoke, computes a boxed Offset in pixels. The x value is half of the current width
 * state minus paddingDp rounded to pixels. The y value is NavigationItemKt.a converted to pixels.
 * Because the width is read when invoke runs, later changes to the state are picked up.
 */
package unnamed;

import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class NavigationIndicatorOffset implements Function0 {
    public final int mode;
    public final Density density;
    public final float paddingDp;
    public final MutableIntState width;

    public NavigationIndicatorOffset(Density density, float paddingDp, MutableIntState mutableIntState, int mode) {
        this.mode = mode;
        this.density = density;
        this.paddingDp = paddingDp;
        this.width = mutableIntState;
    }

    public final Object invoke() {
        IntState widthState = this.width;
        // Both modes compute the same offset.
        switch (this.mode) {
            case 0:
                float itemValue = NavigationItemKt.a;
                // The integer subtraction happens before the float division, so odd differences
                // keep their half. For example, width 101 with padding rounding to 40 px gives
                // (101 - 40) / 2 = 30.5. A padding wider than the width gives a negative x.
                float x = (float) (widthState.getIntValue() - this.density.roundToPx_0680j_4(this.paddingDp)) / 2;
                float y = this.density.toPx_0680j_4(NavigationItemKt.a);
                // floatToRawIntBits keeps the exact bit pattern. Masking y's bits to 32 stops sign
                // extension of a negative y from overwriting x in the high half.
                long xBits = Float.floatToRawIntBits(x);
                // x in the high 32 bits, y in the low 32 bits
                return Offset.box_impl(Offset.constructor_impl(Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32));
            default:
                float otherItemValue = NavigationItemKt.a;
                float otherX = (float) (widthState.getIntValue() - this.density.roundToPx_0680j_4(this.paddingDp)) / 2;
                float otherY = this.density.toPx_0680j_4(NavigationItemKt.a);
                long otherXBits = Float.floatToRawIntBits(otherX);
                return Offset.box_impl(Offset.constructor_impl(Float.floatToRawIntBits(otherY) & 0xffffffffL | otherXBits << 32));
        }
    }
}
