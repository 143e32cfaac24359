/*
 * A single Function type whose variant, fixed at construction, selects one of several unrelated
 * lookups. Variants 0 to 15 read a palette from a Material DynamicScheme or compute a tone for it.
 * Variants 16 and 17 turn a SingleElementState into a result, 18 builds an ImmutableTable builder,
 * and every other variant copies the table out of a TableHolder. Each branch casts the input to
 * its own type, so an input of the wrong type throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.ContrastCurve;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.MoreCollectors;

import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collector;

public final class DynamicSchemeGetter implements Function {
    public final int variant;

    public DynamicSchemeGetter(int variant) {
        this.variant = variant;
    }

    @Override // java.util.function.Function
    public final Object apply(Object input) {
        double d;
        Object result = null;
        switch (this.variant) {
            case 0:
                return ((DynamicScheme) input).neutralVariantPalette;
            case 1:
                // Tone 30 for a dark scheme, 90 for a light one.
                double tone = 30.0d;
                if (!((DynamicScheme) input).isDark) {
                    tone = 90.0d;
                }
                return Double.valueOf(tone);
            case 2:
                return ((DynamicScheme) input).neutralVariantPalette;
            case 3:
                // Uses the tone of the neutral-variant palette's own key colour.
                return Double.valueOf(((DynamicScheme) input).neutralVariantPalette.getKeyColor().getTone());
            case 4:
                return ((DynamicScheme) input).neutralPalette;
            case 5:
                return Double.valueOf(((DynamicScheme) input).isDark ? 10.0d : 90.0d);
            case 6:
                return ((DynamicScheme) input).neutralPalette;
            case 7:
                DynamicScheme scheme = (DynamicScheme) input;
                // The tone is 0 whatever the scheme is.
                return Double.valueOf(0.0d);
            case 8:
                return ((DynamicScheme) input).neutralPalette;
            case 9:
                return Double.valueOf(((DynamicScheme) input).isDark ? 90.0d : 10.0d);
            case 10:
                DynamicScheme dynamicScheme = (DynamicScheme) input;
                // ContrastCurve.get interpolates over contrastLevel between its low, normal,
                // medium and high values. For example, a dark scheme at contrast level 0 gets 22
                // and at level 1 gets 30, while a light scheme goes from 90 to 80.
                return Double.valueOf(dynamicScheme.isDark ? new ContrastCurve(22.0d, 22.0d, 26.0d, 30.0d).get(dynamicScheme.contrastLevel) : new ContrastCurve(90.0d, 90.0d, 84.0d, 80.0d).get(dynamicScheme.contrastLevel));
            case 11:
                return ((DynamicScheme) input).primaryPalette;
            case 12:
                // Tone 40 when MaterialDynamicColors.b returns true for the scheme, otherwise 90.
                return Double.valueOf(MaterialDynamicColors.b((DynamicScheme) input) ? 40.0d : 90.0d);
            case 13:
                return ((DynamicScheme) input).primaryPalette;
            case 14:
                // Tone 30 when MaterialDynamicColors.b is true, otherwise 80.
                if (MaterialDynamicColors.b((DynamicScheme) input)) {
                    d = 30.0d;
                } else {
                    d = 80.0d;
                }
                return Double.valueOf(d);
            case 15:
                return ((DynamicScheme) input).tertiaryPalette;
            case 16:
                SingleElementState state = (SingleElementState) input;
                // A non-empty extras list is rejected before anything is returned. With no element
                // at all, element is null and the result is Optional.empty().
                if (!state.extras.isEmpty()) {
                    state.tooManyElements(false);
                    throw null;
                }
                return Optional.ofNullable(state.element);
            case 17:
                SingleElementState onlyState = (SingleElementState) input;
                Collector collector = MoreCollectors.a;
                Object element = onlyState.element;
                // Unlike variant 16, a missing element is an error here rather than an empty
                // result.
                if (element != null) {
                    if (!onlyState.extras.isEmpty()) {
                        onlyState.tooManyElements(false);
                        throw null;
                    }
                    // An element equal to MoreCollectors.b yields null instead of itself.
                    if (element != MoreCollectors.b) {
                        result = element;
                    }
                } else {
                    Unreachable.failNoElement();
                }
                return result;
            case 18:
                return ((ImmutableTable.Builder) input).build();
            default:
                // Every variant not listed above, including negative ones, lands here.
                return ImmutableTable.copyOf(((TableHolder) input).table);
        }
    }
}
