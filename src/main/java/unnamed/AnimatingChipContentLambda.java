/*
 * Composable body run inside an AnimatedVisibility scope. It turns the captured start content, end
 * content and start time into a State through two ChipKt helpers. It then emits one layout node
 * with a centred Box measure policy and composes whichever composable that State holds as the
 * node's child. The node is created on first insertion and reused on recomposition. Measure
 * policy, composition locals and modifier are applied through the Updater before the content runs.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AnimatingChipContentLambda implements Function3 {
    public final Function2 startContent;
    public final Function2 endContent;
    public final long startTime;

    public AnimatingChipContentLambda(Function2 function2, Function2 function22, long j) {
        this.startContent = function2;
        this.endContent = function22;
        this.startTime = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        // Changed-flags bits from the caller; here they are only passed to the trace event.
        int intValue = (Integer) obj3;
        float f = ChipKt.a;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2026128796, intValue, -1, "androidx.compose.material3.AnimatingChipContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Chip.kt:3257)");
        }
        // The captured start time and both contents go to ChipKt.e on every call. The resulting
        // State is read only after the node is set up, so its content composes inside that node.
        State f2 = ChipKt.f(composer, ChipKt.e(this.startContent, this.endContent, this.startTime, composer));
        Alignment center = Alignment.Companion_2.getCenter();
        Modifier.Companion companion = Modifier.Companion_2;
        MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
        // The composite key hash of this position in the composition is handed to the modifier
        // setter below.
        int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion_2;
        Function0<ComposeUiNode> constructor = companion2.getConstructor();
        // A node cannot be created or reused without an applier, so a missing one is reported
        // through invalidApplier first.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // The first composition builds a new node from the ComposeUiNode constructor; later
        // compositions reuse the existing node.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        Snippets.applyNodeDefaults(companion2, updater, boxMeasurePolicy, updater, currentCompositionLocalMap);
        Updater.set_impl(updater, modifier, NodeSnippets.modifierSetter(companion2, updater, hashCode, updater));
        Function2 function2 = (Function2) f2.getValue();
        // The State may hold null. Each case opens a replace group with its own key, so empty and
        // non-empty content use different group slots, and the single endReplaceGroup closes
        // whichever one was opened.
        if (function2 == null) {
            composer.startReplaceGroup(-1708322641);
        } else {
            composer.startReplaceGroup(-55107182);
            function2.invoke(composer, 0);
        }
        composer.endReplaceGroup();
        // Pairs with startReusableNode and must come after the content, so the content's nodes
        // attach under this node.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
