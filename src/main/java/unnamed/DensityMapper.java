/*
 * Maps one argument using the held Density, chosen by kind: kind 0 formats a font variation
 * setting as text, and any other kind returns a fixed size in pixels.
 */
package unnamed;

import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;

public final class DensityMapper implements Function1 {
    public final int kind;
    public final Density density;

    public DensityMapper(Density density, int i) {
        this.kind = i;
        this.density = density;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                FontVariation.Setting setting = (FontVariation.Setting) obj;
                // Yields the quoted axis name, a space, then the value resolved against density,
                // e.g. 'wght' 700.0.
                return "'" + setting.getAxisName() + "' " + setting.toVariationValue(this.density);
            default:
                ((Float) obj).floatValue();
                float size = Dp.constructor_impl(56);
                return this.density.toPx_0680j_4(size);
        }
    }
}
