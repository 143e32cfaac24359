/*
 * Captures the receiver and all values of one input field call together with its flag words.
 * invoke is the only behavior: it replays the call through the captured SearchBarDefaults
 * receiver, passing the Composer it is given.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that recomposes SearchBarDefaults.InputField with the captured arguments.
public final class SearchBarInputFieldLambda implements Function2 {
    /**
     * The call is made on this captured receiver; the INSTANCE read inside invoke is never passed
     * on.
     */
    public final SearchBarDefaults searchBarDefaults;
    public final TextFieldState textFieldState;
    public final SearchBarState searchBarState;
    public final Function1 onSearch;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final InputTransformation inputTransformation;
    public final OutputTransformation outputTransformation;
    public final ScrollState scrollState;
    public final Shape shape;
    public final TextFieldColors colors;
    public final MutableInteractionSource interactionSource;
    /**
     * The call's change bits are split over two words, changed and changed1; defaultFlags goes
     * back unchanged.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    public SearchBarInputFieldLambda(SearchBarDefaults searchBarDefaults, TextFieldState textFieldState, SearchBarState searchBarState, Function1 onSearch, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, InputTransformation inputTransformation, OutputTransformation outputTransformation, ScrollState scrollState, Shape shape, TextFieldColors colors, MutableInteractionSource interactionSource, int changed, int changed1, int defaultFlags) {
        this.searchBarDefaults = searchBarDefaults;
        this.textFieldState = textFieldState;
        this.searchBarState = searchBarState;
        this.onSearch = onSearch;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.inputTransformation = inputTransformation;
        this.outputTransformation = outputTransformation;
        this.scrollState = scrollState;
        this.shape = shape;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument of invoke is not read; only the Composer is needed to replay the
        // call.
        Composer composer = (Composer) obj;
        SearchBarDefaults instance = SearchBarDefaults.INSTANCE;
        // Bit 0 is set on the first word only, e.g. changed 0x10 becomes 0x11 before
        // updateChangedFlags; changed1 is refreshed without it. SearchBarContentLambda reads the
        // same bit as changed & 1 when it calls shouldExecute.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Argument order must match InputField's parameter list exactly, with the composer after
        // the last value and before the three flag words.
        this.searchBarDefaults.InputField(this.textFieldState, this.searchBarState, this.onSearch, this.modifier, this.enabled, this.readOnly, this.textStyle, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.inputTransformation, this.outputTransformation, this.scrollState, this.shape, this.colors, this.interactionSource, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
