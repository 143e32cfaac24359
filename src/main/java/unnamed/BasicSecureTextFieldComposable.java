/*
 * Stores every argument of one BasicSecureTextField call and replays that call when invoked with a
 * Composer, which is the shape Compose uses to restart a composable. invoke ignores the int it is
 * given, recomputes the change flags from the stored ones and passes the captured values through
 * unchanged. All fields are final, so each replay uses exactly the values captured at
 * construction.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BasicSecureTextFieldComposable implements Function2 {
    public final ScrollState $scrollState;
    public final KeyboardActionHandler $keyboardActionHandler;
    public final TextFieldDecorator $decorator;
    public final Modifier $modifier;
    public final Function2 $onTextLayout;
    /**
     * $$changed and $$changed1 carry the caller's packed per-parameter change bits, split over two
     * ints because the call has more parameters than one int holds; $$default marks parameters
     * left at their defaults.
     */
    public final int $$changed;
    public final char $maskChar;
    public final int $$changed1;
    public final int $$default;
    public final InputTransformation $inputTransformation;
    public final KeyboardOptions $keyboardOptions;
    public final MutableInteractionSource $interactionSource;
    public final TextFieldState $state;
    public final TextStyle $textStyle;
    public final boolean $readOnly;
    public final Brush $cursorBrush;
    public final boolean $enabled;
    public final int $obfuscationMode;

    public BasicSecureTextFieldComposable(TextFieldState state, Modifier modifier, boolean enabled, boolean readOnly, InputTransformation inputTransformation, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, Function2 onTextLayout, MutableInteractionSource interactionSource, Brush cursorBrush, TextFieldDecorator decorator, int obfuscationMode, char maskChar, ScrollState scrollState, int changed, int changed1, int defaults) {
        this.$state = state;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$inputTransformation = inputTransformation;
        this.$textStyle = textStyle;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActionHandler = keyboardActionHandler;
        this.$onTextLayout = onTextLayout;
        this.$interactionSource = interactionSource;
        this.$cursorBrush = cursorBrush;
        this.$decorator = decorator;
        this.$obfuscationMode = obfuscationMode;
        this.$maskChar = maskChar;
        this.$scrollState = scrollState;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing in 1 sets the force bit, so the replayed call runs instead of being skipped as
        // unchanged; updateChangedFlags then adjusts the stored bits for the new pass.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The second word takes no force bit and only goes through the same adjustment.
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // Argument order must match BasicSecureTextField_ltb6GB4 exactly; the three trailing ints
        // are positional, so swapping them would misattribute which parameters changed or were
        // defaulted.
        BasicSecureTextFieldKt.BasicSecureTextField_ltb6GB4(this.$state, this.$modifier, this.$enabled, this.$readOnly, this.$inputTransformation, this.$textStyle, this.$keyboardOptions, this.$keyboardActionHandler, this.$onTextLayout, this.$interactionSource, this.$cursorBrush, this.$decorator, this.$obfuscationMode, this.$maskChar, this.$scrollState, composer, updateChangedFlags, updateChangedFlags1, this.$$default);
        return Unit.INSTANCE;
    }
}
