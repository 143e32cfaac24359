/*
 * Runs one SelectionManager operation picked by type and returns its result: handle positions,
 * release, copy, select-all, a toolbar-visibility test, or the toolbar-showing step. Type 6 and
 * any type outside 0 to 8 both call selectAll. The toolbar step can launch g on manager.x with the
 * text, range and id of the selectable it picks.
 */
package unnamed

import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.g
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectionManagerAction(
    val manager: SelectionManager,
    val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            // A missing handle position becomes Offset.Unspecified, so the caller always gets an
            // Offset.
            0 -> manager.startHandlePosition ?: Offset.Unspecified
            1 -> manager.endHandlePosition ?: Offset.Unspecified
            2 -> manager.onRelease()
            3 -> {
                // Runs on every type 3 call; w is cleared at the end in every case.
                manager.showToolbar = true
                manager.t.value = null
                manager.u.value = null
                if (manager.w && manager.isNonEmptySelection()) {
                    val annotatedString = Ref.ObjectRef<AnnotatedString?>()
                    val subselectionTextRange = Ref.ObjectRef<TextRange?>()
                    val selectableId = Ref.LongRef()

                    // Index of the last selectable whose subselection is not collapsed
                    val sortedSelection =
                        manager.a.sort(manager.requireContainerCoordinates())
                    val lastSelectableIndex = sortedSelection.indexOfLast {
                        val subSelection =
                            manager.a.subselections[it.selectableId]
                        // A selectable with no subselection compares null with null and so never
                        // counts as visible.
                        val isVisible = subSelection?.start?.offset != subSelection?.end?.offset
                        isVisible
                    }
                    if (lastSelectableIndex != -1) {
                        for (index in sortedSelection.indices) {
                            val selectable = sortedSelection[index]
                            val subSelection =
                                manager.a.subselections[selectable.selectableId] ?: continue
                            val annotatedStringElement = selectable.text
                            val localSubselectionTextRange = TextRange(
                                subSelection.start.offset,
                                subSelection.end.offset
                            )
                            val localSelectableId = selectable.selectableId
                            // With sorted A and B both holding subselections and only B visible,
                            // the loop stops at A (0 < 1) and captures nothing. If A has no
                            // subselection, the loop skips it and captures B.
                            if (index >= lastSelectableIndex) {
                                annotatedString.element = annotatedStringElement
                                subselectionTextRange.element = localSubselectionTextRange
                                selectableId.element = localSelectableId
                            }
                            // Only the first selectable with a subselection is considered
                            break
                        }
                    }
                    val finalText = annotatedString.element
                    val finalSubselectionTextRange = subselectionTextRange.element
                    val finalSelectableId = selectableId.element

                    // LongRef starts at 0, so an id of 0 counts as unset. An empty text also skips
                    // the launch, and a null x skips it without error.
                    if (finalText != null &&
                        finalSubselectionTextRange != null &&
                        finalSelectableId != 0L &&
                        finalText.length > 0
                    ) {
                        // g receives the Ref holders themselves, not the values read from them.
                        @Suppress("UNCHECKED_CAST")
                        manager.x?.launch(
                            block = g(manager, annotatedString, subselectionTextRange, selectableId, null)
                                as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
                manager.w = false
                Unit
            }
            4 -> manager.b()
            5 -> manager.copy()
            6 -> manager.selectAll()
            // Copies first, then calls onRelease only in touch mode.
            7 -> {
                manager.copy()
                if (manager.isInTouchMode) {
                    manager.onRelease()
                }
            }
            // True unless the toolbar is showing while in touch mode.
            8 -> !(manager.showToolbar && manager.isInTouchMode)
            else -> manager.selectAll()
        }
    }
}
