/*
 * Composable content for two search bar layouts, chosen by which. Case 0 draws a divider and the
 * caller's content inside the expanded full-screen bar's column. Any other value builds a Column
 * whose height is bounded by the window, then draws the divider and content in it. Both use the
 * divider color from the captured SearchBarColors. Case 0 may skip its body when its inputs are
 * unchanged, while the other case always emits its node.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBar_androidKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

// Search bar content: a divider followed by the caller's content.
public final class SearchBarContentLambda implements Function3 {
    /**
     * 0 selects the full-screen layout; any other value selects the docked layout.
     */
    public final int which;
    public final SearchBarColors colors;
    public final Function3 content;

    public SearchBarContentLambda(SearchBarColors colors, Function3 content, int which) {
        this.which = which;
        this.colors = colors;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.which) {
            case 0: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                TextFieldColors inputFieldColors = SearchBarKt.a;
                // When neither bit 1 nor bit 2 says whether the scope changed, the composer
                // compares it: an unchanged scope adds 2 and a changed one adds 4.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                // Worked example: changed 16 with an unchanged scope becomes 18, and 18 & 0x13 is
                // 18, so the body may be skipped. A changed scope gives 20, and 20 & 0x13 is 16,
                // so the body runs.
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(577596443, changed, -1,
                                "androidx.compose.material3.ExpandedFullScreenSearchBar.<anonymous>.<anonymous> (SearchBar.kt:647)");
                    }
                    DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0F, this.colors.getDividerColor_0d7_KjU(), composer, 0, 3);
                    // Only the scope bits 1 to 3 (mask 0xe) are passed on, since the content
                    // lambda gets the same scope as its first argument.
                    this.content.invoke(scope, composer, changed & 0xe);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps this group's previous output instead of recomposing it.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                TextFieldColors inputFieldColors = SearchBarKt.a;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1224554113, changed, -1,
                            "androidx.compose.material3.DockedSearchBar.<anonymous>.<anonymous>.<anonymous> (SearchBar.kt:1068)");
                }
                // The docked content may grow to two thirds of the window height.
                float maxHeight = Dp.constructor_impl(SearchBar_androidKt.getWindowContainerHeight(composer,
                        0) * 0.6666667F);
                // The lower bound is capped at maxHeight, so heightIn never gets a minimum above
                // its maximum. E.g. a 600 dp window gives a 400 dp cap, and any larger lower bound
                // is cut to 400.
                float minHeight = RangesKt.coerceAtMost(Dp.box_impl(SearchBarKt.g),
                        Dp.box_impl(maxHeight)).unbox_impl();
                Modifier modifier = SizeKt.heightIn_VpY3zN4(Modifier.Companion, minHeight, maxHeight);
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                        Alignment.Companion.getStart(), composer, 0);
                int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                Function0<ComposeUiNode> constructor = companion.getConstructor();
                // A missing applier is reported through invalidApplier before any node is started.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // A layout node is created only while inserting into the composition; on
                // recomposition the existing node is reused.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer updater = Updater.constructor_impl(composer);
                // Measure policy, composition locals, key hash and modifier are set on the node
                // before its children are emitted, so the divider and content are laid out by this
                // column policy.
                ComposeNodeUpdates.setMeasurePolicyAndLocals(companion, updater, measurePolicy, updater, localMap);
                Updater.set_impl(updater, materializedModifier,
                        ComposeKeyHashUpdates.setKeyHashAndGetModifierSetter(companion, updater, keyHash, updater));
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0F, this.colors.getDividerColor_0d7_KjU(), composer, 0, 3);
                // The content gets the shared ColumnScopeInstance rather than the
                // AnimatedVisibilityScope this lambda received.
                this.content.invoke(columnScope, composer, 6);
                // endNode closes the node opened by startReusableNode, and the two must stay
                // paired.
                composer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
