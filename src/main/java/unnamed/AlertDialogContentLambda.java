/*
 * Composes the body of an alert dialog: a padded column that stacks optional icon, title and
 * supporting-text slots, and then a box aligned to the column's end that holds the buttons. invoke
 * runs as a composable lambda, so it either emits these nodes or skips when the composer reports
 * nothing changed. Each optional slot sits in its own replace group. Each slot's content is given
 * a color, and the title, text and buttons also get a typography style from the dialog tokens. The
 * column node is opened first and closed last, and the button box is nested inside it.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.material3.tokens.DialogTokens;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogContentLambda implements Function2 {
    public final Function2 icon;
    public final Function2 title;
    public final Function2 text;
    /**
     * Colors are held as packed longs. containerColor is only used here, boxed into a Color and
     * provided as LocalContentColor around the icon slot.
     */
    public final long containerColor;
    public final long titleColor;
    public final long textColor;
    public final long buttonColor;
    public final Function2 buttons;

    public AlertDialogContentLambda(Function2 function2, Function2 function22, Function2 function23, long j, long j2, long j3, long j4, Function2 function24) {
        this.icon = function2;
        this.title = function22;
        this.text = function23;
        this.containerColor = j;
        this.titleColor = j2;
        this.textColor = j3;
        this.buttonColor = j4;
        this.buttons = function24;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The first argument is false only when (intValue & 3) equals 2. shouldExecute then
        // decides whether this pass can be skipped, in which case the else branch keeps the
        // earlier output.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // This trace start is paired with traceEventEnd after both nodes are closed. Both
                // calls run only while a trace is being recorded.
                ComposerKt.traceEventStart(-652798794, intValue, -1, "androidx.compose.material3.AlertDialogContent.<anonymous> (AlertDialog.kt:323)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier paddedModifier = PaddingKt.padding(companion, AlertDialogKt.e);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // The composite key hash, the current composition locals and the materialized modifier
            // are captured before the node starts and are written into it below.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A null applier means no node can be emitted here, so invalidApplier is called before
            // any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition the column node is created from the ComposeUiNode constructor.
            // On later passes the existing node is reused and only updated.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            // The setters write the measure policy, composition locals, key hash and modifier into
            // the node. Updater applies a value when inserting or when it differs from the stored
            // one.
            ComposeNodeSetter.setMeasurePolicyAndLocalMap(ComposeUiNode.Companion, nodeComposer, columnMeasurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl(nodeComposer, materializeModifier, CompositeKeyHashSetter.setKeyHashAndGetModifierSetter(ComposeUiNode.Companion, nodeComposer, hashCode, nodeComposer));
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            Function2 function2 = this.icon;
            // A null icon still opens and closes an empty group. Its key differs by one from the
            // non-null branch, so switching between absent and present replaces the group rather
            // than reusing mismatched slots.
            if (function2 == null) {
                composer.startReplaceGroup(346092326);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(346092327);
                // The column scope and the icon lambda go into DialogSlotContent with variant 0,
                // wrapped in a provider that sets containerColor as the content color.
                CompositionLocalKt.CompositionLocalProvider(ContentColorKt.getLocalContentColor().provides(Color.box_impl(this.containerColor)), (Function2) ComposableLambdaKt.rememberComposableLambda(-1128150638, true, new DialogSlotContent(columnScopeInstance, function2, 0), composer, 54), composer, ProvidedValue.$stable | 48);
                composer.endReplaceGroup();
            }
            Function2 function22 = this.title;
            if (function22 == null) {
                composer.startReplaceGroup(346396529);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(346396530);
                // The title uses the headline font from the dialog tokens and titleColor. Its
                // wrapper receives both the icon and the title lambdas.
                TextStyle value = TypographyKt.getValue(DialogTokens.INSTANCE.getHeadlineFont(), composer, 6);
                Function2 function23 = this.icon;
                ProvideContentColorTextStyleKt.ProvideContentColorTextStyle_3J_VO9M(this.titleColor, value, (Function2) ComposableLambdaKt.rememberComposableLambda(71284337, true, new EditScheduleContent(columnScopeInstance, 0, function23, function22), composer, 54), composer, 384);
                composer.endReplaceGroup();
            }
            Function2 function24 = this.text;
            if (function24 == null) {
                composer.startReplaceGroup(347174009);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(347174010);
                // Supporting text uses textColor and the supporting-text font. DialogSlotContent
                // is reused here with variant 1.
                ProvideContentColorTextStyleKt.ProvideContentColorTextStyle_3J_VO9M(this.textColor, TypographyKt.getValue(DialogTokens.INSTANCE.getSupportingTextFont(), composer, 6), (Function2) ComposableLambdaKt.rememberComposableLambda(705583346, true, new DialogSlotContent(columnScopeInstance, function24, 1), composer, 54), composer, 384);
                composer.endReplaceGroup();
            }
            // The button box is aligned to the column's end and uses a top-start box policy that
            // does not propagate minimum constraints.
            Modifier align = columnScopeInstance.align(companion, Alignment.Companion.getEnd());
            MeasurePolicy bestTransform = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer, align);
            Function0 constructor2 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            Composer nodeComposer2 = Updater.constructor_impl(composer);
            ComposeNodeSetter.setMeasurePolicyAndLocalMap(ComposeUiNode.Companion, nodeComposer2, bestTransform, nodeComposer2, currentCompositionLocalMap2);
            Updater.set_impl(nodeComposer2, materializeModifier2, CompositeKeyHashSetter.setKeyHashAndGetModifierSetter(ComposeUiNode.Companion, nodeComposer2, hashCode2, nodeComposer2));
            // buttons is passed straight through without a null check, with buttonColor and the
            // action-label font, so this slot is always composed.
            ProvideContentColorTextStyleKt.ProvideContentColorTextStyle_3J_VO9M(this.buttonColor, TypographyKt.getValue(DialogTokens.INSTANCE.getActionLabelTextFont(), composer, 6), this.buttons, composer, 0);
            // The first endNode closes the button box and the second closes the column, matching
            // the two startReusableNode calls in reverse order.
            composer.endNode();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the composer jumps past this group and leaves the previously emitted
            // nodes unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
