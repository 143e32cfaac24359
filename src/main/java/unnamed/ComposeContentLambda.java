/*
 * Captures every argument of one of two Compose calls so the call can be run again later, with the
 * same arguments, as a Function2 of composer and change flags. The text-field constructor sets
 * mode 0, and invoke then calls BasicTextField. The chip constructor sets mode 1, and invoke calls
 * material3 InputChip. Most Object fields hold a value for one call or the other, and invoke casts
 * each back to the type the chosen call expects, so a field's meaning depends on the mode.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    /**
     * The text-field constructor sets 0 and the chip constructor sets 1; invoke treats any value
     * other than 0 as the chip.
     */
    public final int mode;
    /**
     * Holds a TextFieldState in mode 0 and the click callback Function0 in mode 1.
     */
    public final Object stateOrOnClick;
    public final Modifier modifier;
    /**
     * Holds enabled for the text field and selected for the chip, and the two calls take it at
     * different argument positions.
     */
    public final boolean enabledOrSelected;
    /**
     * Holds readOnly for the text field and enabled for the chip.
     */
    public final boolean readOnlyOrEnabled;
    public final Object inputTransformationOrLeadingIcon;
    public final Object textStyleOrAvatar;
    public final Object keyboardOptionsOrTrailingIcon;
    public final Object keyboardActionOrShape;
    public final Object lineLimitsOrColors;
    /**
     * Typed as Function2 because both the text-layout callback and the chip label are two-argument
     * functions, so this slot is passed without a cast.
     */
    public final Function2 onTextLayoutOrLabel;
    /**
     * Same type in both modes, so it is passed without a cast.
     */
    public final MutableInteractionSource interactionSource;
    public final Object cursorBrushOrElevation;
    public final Object outputTransformationOrBorder;
    public final Object decoratorOrArrangement;
    public final Object scrollStateOrPadding;
    /**
     * Change flags from the original call; bit 0 is set and the word goes through
     * updateChangedFlags before each replay.
     */
    public final int changed;
    /**
     * Second change word, passed through updateChangedFlags without setting any bit.
     */
    public final int changed1;
    /**
     * Default-parameter mask handed to the call unchanged, telling it which arguments to replace
     * with their defaults.
     */
    public final int defaultFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        int changed1 = this.changed1;
        int changed = this.changed;
        Object scrollStateOrPadding = this.scrollStateOrPadding;
        Object decoratorOrArrangement = this.decoratorOrArrangement;
        Object outputTransformationOrBorder = this.outputTransformationOrBorder;
        Object cursorBrushOrElevation = this.cursorBrushOrElevation;
        Object lineLimitsOrColors = this.lineLimitsOrColors;
        Object keyboardActionOrShape = this.keyboardActionOrShape;
        Object keyboardOptionsOrTrailingIcon = this.keyboardOptionsOrTrailingIcon;
        Object textStyleOrAvatar = this.textStyleOrAvatar;
        Object inputTransformationOrLeadingIcon = this.inputTransformationOrLeadingIcon;
        Object stateOrOnClick = this.stateOrOnClick;
        switch (mode) {
            case 0:
                {
                    // Each slot is cast to the type BasicTextField takes. A slot filled by the
                    // chip constructor would fail these casts, so mode and constructor must always
                    // match.
                    TextFieldState state = (TextFieldState) stateOrOnClick;
                    InputTransformation transformation = (InputTransformation) inputTransformationOrLeadingIcon;
                    TextStyle style = (TextStyle) textStyleOrAvatar;
                    KeyboardOptions options = (KeyboardOptions) keyboardOptionsOrTrailingIcon;
                    KeyboardActionHandler handler = (KeyboardActionHandler) keyboardActionOrShape;
                    TextFieldLineLimits limits = (TextFieldLineLimits) lineLimitsOrColors;
                    Brush brush = (Brush) cursorBrushOrElevation;
                    OutputTransformation outputTransformation = (OutputTransformation) outputTransformationOrBorder;
                    TextFieldDecorator decorator = (TextFieldDecorator) decoratorOrArrangement;
                    ScrollState scrollState = (ScrollState) scrollStateOrPadding;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int textFieldDefault = BasicTextFieldKt.b;
                    // Setting bit 0 before updateChangedFlags asks the replayed call to run its
                    // body rather than skip it; for example, a stored word of 6 becomes 7.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                    BasicTextFieldKt.BasicTextField(state, this.modifier, this.enabledOrSelected,
                            this.readOnlyOrEnabled, transformation, style, options, handler, limits,
                            this.onTextLayoutOrLabel, this.interactionSource, brush, outputTransformation, decorator,
                            scrollState, composer, updateChangedFlags, updateChangedFlags1, this.defaultFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // In mode 1 the same slots are read back as chip arguments: click callback,
                    // icons, shape, colors, elevation, border, arrangement and padding.
                    Function0 onClick = (Function0) stateOrOnClick;
                    Function2 leadingIcon = (Function2) inputTransformationOrLeadingIcon;
                    Function2 avatar = (Function2) textStyleOrAvatar;
                    Function2 trailingIcon = (Function2) keyboardOptionsOrTrailingIcon;
                    Shape shape = (Shape) keyboardActionOrShape;
                    SelectableChipColors colors = (SelectableChipColors) lineLimitsOrColors;
                    SelectableChipElevation elevation = (SelectableChipElevation) cursorBrushOrElevation;
                    BorderStroke stroke = (BorderStroke) outputTransformationOrBorder;
                    Arrangement.Horizontal horizontal = (Arrangement.Horizontal) decoratorOrArrangement;
                    PaddingValues values = (PaddingValues) scrollStateOrPadding;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    float chipDefault = ChipKt.a;
                    // Bit 0 is set the same way as in mode 0; for example, a stored word of 0 is
                    // replayed as 1.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                    // InputChip takes selected first and the label third, so the argument order
                    // differs from the text-field call even though the same fields feed it.
                    ChipKt.InputChip(this.enabledOrSelected, onClick, this.onTextLayoutOrLabel, this.modifier,
                            this.readOnlyOrEnabled, leadingIcon, avatar, trailingIcon, shape, colors, elevation, stroke,
                            horizontal, values, this.interactionSource, composer, updateChangedFlags,
                            updateChangedFlags1, this.defaultFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Chip constructor: stores mode 1 and puts each chip argument into the shared slot that
     * invoke's default branch reads back.
     */
    public ComposeContentLambda(boolean selected, Function0 onClick, Function2 label, Modifier modifier,
            boolean enabled, Function2 leadingIcon, Function2 avatar, Function2 trailingIcon, Shape shape,
            SelectableChipColors colors, SelectableChipElevation elevation, BorderStroke border,
            Arrangement.Horizontal arrangement, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, int changed, int changed1, int defaultFlags) {
        this.mode = 1;
        this.enabledOrSelected = selected;
        this.stateOrOnClick = onClick;
        this.onTextLayoutOrLabel = label;
        this.modifier = modifier;
        this.readOnlyOrEnabled = enabled;
        this.inputTransformationOrLeadingIcon = leadingIcon;
        this.textStyleOrAvatar = avatar;
        this.keyboardOptionsOrTrailingIcon = trailingIcon;
        this.keyboardActionOrShape = shape;
        this.lineLimitsOrColors = colors;
        this.cursorBrushOrElevation = elevation;
        this.outputTransformationOrBorder = border;
        this.decoratorOrArrangement = arrangement;
        this.scrollStateOrPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Text-field constructor: stores mode 0, and its parameter order matches BasicTextField, so
     * invoke can pass the slots back in the same sequence.
     */
    public ComposeContentLambda(TextFieldState textFieldState, Modifier modifier, boolean enabled, boolean readOnly,
            InputTransformation inputTransformation, TextStyle textStyle, KeyboardOptions keyboardOptions,
            KeyboardActionHandler keyboardAction, TextFieldLineLimits lineLimits, Function2 onTextLayout,
            MutableInteractionSource interactionSource, Brush cursorBrush, OutputTransformation outputTransformation,
            TextFieldDecorator decorator, ScrollState scrollState, int changed, int changed1, int defaultFlags) {
        this.mode = 0;
        this.stateOrOnClick = textFieldState;
        this.modifier = modifier;
        this.enabledOrSelected = enabled;
        this.readOnlyOrEnabled = readOnly;
        this.inputTransformationOrLeadingIcon = inputTransformation;
        this.textStyleOrAvatar = textStyle;
        this.keyboardOptionsOrTrailingIcon = keyboardOptions;
        this.keyboardActionOrShape = keyboardAction;
        this.lineLimitsOrColors = lineLimits;
        this.onTextLayoutOrLabel = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrushOrElevation = cursorBrush;
        this.outputTransformationOrBorder = outputTransformation;
        this.decoratorOrArrangement = decorator;
        this.scrollStateOrPadding = scrollState;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }
}
