/*
 * One Function2 composable implementation serves five content bodies, and kind picks the body on
 * every call. state is read at call time and cast to a different type in each branch, so a state
 * of the wrong type makes that cast throw. Kinds 0 to 2 loop over the items of a holder and emit
 * each item's content. Kind 3 and every other kind emit a single layout node with a remembered
 * semantics block and a Box measure policy, then compose the lambda held in state inside it. Every
 * branch may skip, and when tracing is active each wraps its work in a trace event.
 */
package unnamed

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material3.ButtonGroupItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/**
 * Content lambdas of Material 3 app bars, button groups and modal dialogs, selected by [kind].
 * [state] holds what is rendered.
 */
class ComposableSlotLambda(
    val state: State<*>,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * In changed, the low two bits equal to 2 mean that no change was reported, so shouldExecute
     * gets false and may skip. For example, changed 2 gives false, while changed 0 or 3 gives
     * true.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1370109943, changed, -1, "androidx.compose.material3.AppBarColumn.<anonymous> (AppBarColumn.kt:71)")
                    }
                    // Items are composed in list order, and each gets changed 0.
                    for (actionItem in ((state.value as AppBarColumnItemsHolder).scope.items)) {
                        actionItem.AppbarContent(composer, 0)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the output from the previous composition for this group.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1151973637, changed, -1, "androidx.compose.material3.AppBarRow.<anonymous> (AppBarRow.kt:73)")
                    }
                    for (appBarItem in ((state.value as AppBarRowItemsHolder).scope.items)) {
                        appBarItem.AppbarContent(composer, 0)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1700074793, changed, -1, "androidx.compose.material3.ButtonGroup.<anonymous> (ButtonGroup.kt:268)")
                    }
                    // Each element of items is cast to ButtonGroupItem before its content is
                    // emitted.
                    for (buttonGroupItem in ((state.value as ButtonGroupItemsHolder).items)) {
                        (buttonGroupItem as ButtonGroupItem).ButtonGroupContent(composer, 0)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1379699857,
                            changed,
                            -1,
                            "androidx.compose.material3.ModalBottomSheetDialog.<anonymous>.<anonymous>.<anonymous> (ModalBottomSheet.android.kt:249)"
                        )
                    }
                    // The first composition stores a new LocationFilter(18). Later compositions
                    // get the same instance back, so the semantics modifier receives an identical
                    // lambda each time.
                    var value = composer.rememberedValue()
                    if (value == Composer.Empty) {
                        value = LocationFilter(18)
                        composer.updateRememberedValue(value)
                    }
                    // The first argument of semantics is mergeDescendants, and false keeps the
                    // child semantics separate.
                    val semanticsModifier = Modifier
                        .semantics(false, value as Function1<SemanticsPropertyReceiver, Unit>)
                    // This Box policy aligns content to TopStart with propagateMinConstraints set
                    // to false.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val composed = composer.materializeModifier(semanticsModifier)
                    val companion = ComposeUiNode.Companion
                    val constructor = companion.Constructor
                    // A node can be emitted only through an applier, so invalidApplier is reached
                    // when there is none.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // While inserting, a new node is built from the constructor; otherwise the
                    // node already in this slot is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The node's measure policy and composition locals are set first, and then the
                    // materialized modifier and the composite key hash.
                    val updater = Updater<ComposeUiNode>(composer)
                    ComposeUtils.setMeasurePolicyAndLocals(companion, composer, measurePolicy, composer, localMap)
                    updater.set(composed, StringBuilderHelper.setCompositeKeyHash(companion, composer, hashCode, composer))
                    // The content is state.value cast to a composable lambda. The returned boolean
                    // decides whether traceEventEnd runs.
                    if (StringBuilderHelper.invokeContentAndEnd(composer, 0, state.value as Function2<Composer, Int, Unit>)) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {

                // This branch matches kind 3 except for the remembered semantics block and the
                // trace key, and it handles every kind above 3 as well as negative kinds.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -406777160,
                            changed,
                            -1,
                            "androidx.compose.material3.ModalWideNavigationRailDialog.<anonymous>.<anonymous>.<anonymous> (WideNavigationRail.android.kt:148)"
                        )
                    }
                    // EmptyPlacementBlock(18) is remembered the same way, so one instance is
                    // reused across recompositions.
                    var value2 = composer.rememberedValue()
                    if (value2 == Composer.Empty) {
                        value2 = EmptyPlacementBlock(18)
                        composer.updateRememberedValue(value2)
                    }

                    val semanticsModifier2 = Modifier
                        .semantics(false, value2 as Function1<SemanticsPropertyReceiver, Unit>)
                    val measurePolicy2 = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode2 = composer.compositeKeyHashCode.hashCode()
                    val localMap2 = composer.currentCompositionLocalMap
                    val composed2 = composer.materializeModifier(semanticsModifier2)
                    val companion3 = ComposeUiNode.Companion
                    val constructor2 = companion3.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor2)
                    } else {
                        composer.useNode()
                    }
                    val updater2 = Updater<ComposeUiNode>(composer)
                    ComposeUtils.setMeasurePolicyAndLocals(companion3, composer, measurePolicy2, composer, localMap2)
                    updater2.set(composed2, StringBuilderHelper.setCompositeKeyHash(companion3, composer, hashCode2, composer))
                    if (StringBuilderHelper.invokeContentAndEnd(composer, 0, state.value as Function2<Composer, Int, Unit>)) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }

    }
}
