/*
 * Composable content for an overflow menu button, in two variants picked by the constructor. Kind
 * 0 (AppBarMenuState) draws an IconButton and kind 1 (ButtonGroupMenuState) draws a
 * FilledIconButton. Both first decide whether the body can be skipped. They then remember a click
 * callback built from the menu state and pass the stored modifier, enabled flag, colors,
 * interaction source and shape to the button, with a remembered composable lambda built from the
 * label as its content.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ButtonGroupDefaults;
import androidx.compose.material3.ButtonGroupMenuState;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OverflowIndicatorLambda implements Function2 {
    public final int kind;
    /**
     * An AppBarMenuState for kind 0 or a ButtonGroupMenuState for kind 1; invoke casts by kind, so
     * a mismatch throws ClassCastException.
     */
    public final Object state;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconButtonColors colors;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final String label;

    /**
     * Builds kind 1. Shape comes before colors in this parameter list, unlike the app bar
     * constructor.
     */
    public OverflowIndicatorLambda(ButtonGroupMenuState state, Modifier modifier, boolean enabled2, Shape shape, IconButtonColors colors2, MutableInteractionSource interactionSource2, String label) {
        this.kind = 1;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled2;
        this.shape = shape;
        this.colors = colors2;
        this.interactionSource = interactionSource2;
        this.label = label;
    }

    /**
     * Builds kind 0.
     */
    public OverflowIndicatorLambda(AppBarMenuState state, Modifier modifier, boolean enabled2, IconButtonColors colors2, MutableInteractionSource interactionSource2, Shape shape, String label) {
        this.kind = 0;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled2;
        this.colors = colors2;
        this.interactionSource = interactionSource2;
        this.shape = shape;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = this.label;
        Object obj3 = this.state;
        boolean z = false;
        switch (this.kind) {
            case 0:
                AppBarMenuState appBarMenuState = (AppBarMenuState) obj3;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // A low two-bit value of 2 marks the inputs as unchanged, letting shouldExecute
                // skip the body; bit 0 is passed separately. For example, 6 & 3 = 2 allows
                // skipping, while 7 & 3 = 3 forces execution.
                if ((intValue & 3) == 2) {
                    z = true;
                }
                if (composer.shouldExecute(!z, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-67358598, intValue, -1, "androidx.compose.material3.AppBarOverflowIndicator.<anonymous> (AppBarDsl.kt:449)");
                    }
                    // The click callback is rebuilt only when the menu state instance changed or
                    // nothing is remembered yet. Otherwise the stored callback is reused across
                    // recompositions.
                    boolean changedInstance = composer.changedInstance(appBarMenuState);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion_2.getEmpty()) {
                        rememberedValue = new MenuStateLambda(appBarMenuState, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The label reaches the button only through the remembered content lambda.
                    IconButtonKt.IconButton((Function0) rememberedValue, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, ComposableLambdaKt.rememberComposableLambda(83642140, true, new LabelContentLambda(str, 1), composer, 54), composer, 1572864, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    // When skipping, skipToGroupEnd keeps the previously emitted button in place.
                    composer.skipToGroupEnd();
                    break;
                }
                break;
            default:
                ButtonGroupMenuState buttonGroupMenuState = (ButtonGroupMenuState) obj3;
                Composer composer3 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                ButtonGroupDefaults buttonGroupDefaults = ButtonGroupDefaults.INSTANCE;
                // Same skip test as kind 0, written inline.
                if (composer3.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-519192434, intValue2, -1, "androidx.compose.material3.ButtonGroupDefaults.OverflowIndicator.<anonymous> (ButtonGroup.kt:424)");
                    }
                    boolean changedInstance2 = composer3.changedInstance(buttonGroupMenuState);
                    Object rememberedValue2 = composer3.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion_2.getEmpty()) {
                        // Remembered on the same rule as kind 0's callback, keyed on the
                        // button-group menu state instance.
                        rememberedValue2 = new ButtonGroupStateLambda(buttonGroupMenuState, 0);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    // FilledIconButton takes shape before colors, the reverse of the IconButton
                    // call above.
                    IconButtonKt.FilledIconButton((Function0) rememberedValue2, this.modifier, this.enabled, this.shape, this.colors, this.interactionSource, ComposableLambdaKt.rememberComposableLambda(-833349714, true, new LabelContentLambda(str, 4), composer3, 54), composer3, 1572864, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
