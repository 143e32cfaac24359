/*
 * Clickable node that also exposes a toggle state to accessibility and autofill. Each semantics
 * pass publishes toggleState as the toggleable state, marks the content type as Toggle, supplies
 * fillable data from whether the state is On, and registers an onFillData handler built from
 * ReceiverLambda. toggleState is lateinit, so it must be assigned before semantics are applied, or
 * the read throws UninitializedPropertyAccessException.
 */
package unnamed

import androidx.compose.foundation.ClickableNode
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.autofill.ContentDataType
import androidx.compose.ui.autofill.FillableData
import androidx.compose.ui.autofill.createFromBoolean
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDataType
import androidx.compose.ui.semantics.fillableData
import androidx.compose.ui.semantics.onFillData
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

class ToggleableClickableNode(
    interactionSource: MutableInteractionSource?,
    indication: IndicationNodeFactory?,
    useLocalIndication: Boolean,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onClick: () -> Unit
) : ClickableNode(interactionSource, indication, useLocalIndication, enabled, onClickLabel, role, onClick) {
    lateinit var toggleState: ToggleableState

    override fun SemanticsPropertyReceiver.applyAdditionalSemantics() {
        // The state is read once, so every property set in this pass agrees on the same value.
        val state = toggleState

        toggleableState = state
        contentDataType = ContentDataType.Toggle

        // Only On produces true; Off and Indeterminate produce false. When
        // createFromBoolean returns null, fillableData is left unset.
        FillableData.createFromBoolean(state == ToggleableState.On)?.let {
            fillableData = it
        }

        onFillData(null, ReceiverLambda(this, 2))
    }
}
