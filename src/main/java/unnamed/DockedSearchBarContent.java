/*
 * Draws the expanded docked search bar around a given FocusRequester, as the body of a Compose
 * lambda that receives the requester, the Composer and change flags. It builds a remembered inner
 * lambda that pairs the requester with the stored input field. It then hands that lambda, together
 * with the stored shapes, colors, elevations, height and content, to SearchBarKt.c. All styling is
 * fixed at construction, and only the focus requester varies from call to call.
 */
package unnamed;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DockedSearchBarContent implements Function3 {
    public final SearchBarState searchBarState;
    public final Modifier modifier;
    public final Shape inputFieldShape;
    public final Shape fullScreenShape;
    /**
     * Height in dp held as a raw float. It is boxed into a Dp only right before the call that
     * needs it.
     */
    public final float expandedHeight;
    public final SearchBarColors colors;
    public final float shadowElevation;
    public final float tonalElevation;
    public final Function3 content;
    public final Function2 inputField;

    public DockedSearchBarContent(SearchBarState searchBarState, Modifier modifier, Shape inputFieldShape, Shape fullScreenShape, float expandedHeight, SearchBarColors colors, float shadowElevation, float tonalElevation, Function3 content, Function2 inputField) {
        this.searchBarState = searchBarState;
        this.modifier = modifier;
        this.inputFieldShape = inputFieldShape;
        this.fullScreenShape = fullScreenShape;
        this.expandedHeight = expandedHeight;
        this.colors = colors;
        this.shadowElevation = shadowElevation;
        this.tonalElevation = tonalElevation;
        this.content = content;
        this.inputField = inputField;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FocusRequester focusRequester = (FocusRequester) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        TextFieldColors textFieldColors = SearchBarKt.a;
        // If the caller left this parameter's change bits unset, they are computed here by asking
        // the composer whether the focus requester changed: 4 means changed and 2 means the same.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(focusRequester) ? 4 : 2;
        }
        // shouldExecute gets false only when the masked flags show the requester unchanged. The
        // low force bit is passed along so a forced recomposition still runs the body.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Start and end are each guarded by the same tracing check, so a trace section
                // opened here is closed after the body.
                ComposerKt.traceEventStart(929406661, intValue, -1, "androidx.compose.material3.ExpandedDockedSearchBarWithGap.<anonymous> (SearchBar.kt:741)");
            }
            // rememberComposableLambda keeps one lambda instance across recompositions and swaps
            // in the new SearchBarLambda body. This means SearchBarKt.c always sees the current
            // focus requester and input field without the lambda identity changing.
            ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(2021987022, true, new SearchBarLambda(focusRequester, this.inputField, 3), composer, 54);
            Dp height = Dp.box_impl(this.expandedHeight);
            SearchBarKt.c(this.searchBarState, rememberComposableLambda, this.modifier, this.inputFieldShape, this.fullScreenShape, height, this.colors, this.shadowElevation, this.tonalElevation, this.content, composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When nothing relevant changed, the whole group is skipped and the previously emitted
            // UI is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
