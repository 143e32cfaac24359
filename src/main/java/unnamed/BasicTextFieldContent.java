/*
 * Holds the captured arguments of one BasicTextField call in fields, so that invoke can repeat the
 * call with the same arguments when it is called with a Composer. The value field holds either a
 * TextFieldValue or a String, and invoke casts it according to kind. A value whose type does not
 * match the kind throws ClassCastException. The three flag ints go back to BasicTextField on every
 * invoke. The first two go through updateChangedFlags, and the third is passed unchanged.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// kind 0 recomposes a TextFieldValue text field, any other kind a String text field
public final class BasicTextFieldContent implements Function2 {
    public final int kind;
    public final Object value;
    /**
     * This is the first changed bitmask of the original call. invoke ORs in the lowest bit before
     * passing it through updateChangedFlags, so the repeated call always carries that bit.
     */
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * This is the defaults bitmask of the original call. It is passed back as is, so
     * BasicTextField falls back to its own defaults for the same parameters as before.
     */
    public final int changedFlags3;
    public final KeyboardActions keyboardActions;
    public final KeyboardOptions keyboardOptions;
    public final Function3 decorationBox;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final Function1 onTextLayout;
    public final int maxLines;
    public final Modifier modifier;
    public final MutableInteractionSource interactionSource;
    public final VisualTransformation visualTransformation;
    public final boolean readOnly;
    public final Brush cursorBrush;
    public final TextStyle textStyle;
    public final boolean singleLine;

    /**
     * The arguments follow BasicTextField's parameter order, with value first and kind last. The
     * caller must pass a TextFieldValue for kind 0 and a String otherwise.
     */
    public BasicTextFieldContent(Object value, final Function1 $onValueChange, Modifier $modifier, boolean $enabled, boolean $readOnly, TextStyle $textStyle, KeyboardOptions $keyboardOptions, KeyboardActions $keyboardActions, boolean $singleLine, int $maxLines, VisualTransformation $visualTransformation, final Function1 $onTextLayout, MutableInteractionSource $interactionSource, Brush $cursorBrush, Function3 $decorationBox, int $changed, int $changed1, int $default, int kind) {
        this.kind = kind;
        this.value = value;
        onValueChange = $onValueChange;
        modifier = $modifier;
        enabled = $enabled;
        readOnly = $readOnly;
        textStyle = $textStyle;
        keyboardOptions = $keyboardOptions;
        keyboardActions = $keyboardActions;
        singleLine = $singleLine;
        maxLines = $maxLines;
        visualTransformation = $visualTransformation;
        onTextLayout = $onTextLayout;
        interactionSource = $interactionSource;
        cursorBrush = $cursorBrush;
        decorationBox = $decorationBox;
        changedFlags = $changed;
        changedFlags2 = $changed1;
        changedFlags3 = $default;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch (this.kind) {
            case 0: {
                // A value of any other type fails this cast.
                TextFieldValue textFieldValue = (TextFieldValue) this.value;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                int ignored = BasicTextFieldKt.b;
                // The changed argument was unboxed above only to check its type. The flags stored
                // at construction are what get forwarded, and Unit.INSTANCE satisfies Function2's
                // return type.
                BasicTextFieldKt.BasicTextField(textFieldValue, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.changedFlags3);
                return Unit.INSTANCE;
            }
            default: {
                // For every kind other than 0 the value must be a String, or this cast throws.
                String text = (String) this.value;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                int ignored = BasicTextFieldKt.b;
                BasicTextFieldKt.BasicTextField(text, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.changedFlags3);
                return Unit.INSTANCE;
            }
        }
    }
}
