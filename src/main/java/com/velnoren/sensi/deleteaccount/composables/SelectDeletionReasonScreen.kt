/*
 * Shows a single-choice list of five fixed deletion reasons followed by a Continue button. The
 * selected reason is remembered state in SelectDeletionReasonScreen, seeded once from the reason
 * passed in. It flows down through SelectDeletionReasonView to the radio rows and the button, and
 * row taps write back through the state setter. Continue hands the current selection to the
 * caller, which decides what happens next.
 */
package com.velnoren.sensi.deleteaccount.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velnoren.shared.deleteaccount.ConnectedFeatures
import com.velnoren.shared.deleteaccount.DeleteReason
import com.velnoren.shared.deleteaccount.MovingSellingHouse
import com.velnoren.shared.deleteaccount.OtherNotSpecified
import com.velnoren.shared.deleteaccount.ReplacedThermostat
import com.velnoren.shared.deleteaccount.WantedToExplore

@Composable
fun SelectDeletionReasonScreen(reason: DeleteReason?, onContinue: (DeleteReason?) -> Unit) {
    // The list order is the order the rows appear on screen.
    val all = listOf(
        WantedToExplore,
        MovingSellingHouse,
        ReplacedThermostat,
        ConnectedFeatures,
        OtherNotSpecified
    )
    // remember has no key, so a later change to the reason argument is ignored while this stays
    // composed; a non-null reason not among the five makes first throw NoSuchElementException.
    val (deletionReason, setDeletionReason) = remember { mutableStateOf(reason?.let { current ->
        all.first { it == current }
    }) }
    SelectDeletionReasonView(all, deletionReason, setDeletionReason, onContinue)
}

@Composable
private fun ContinueButton(reason: DeleteReason?, onContinue: (DeleteReason?) -> Unit) {
    Surface {
        // The current selection is passed on when tapped. The button is disabled until a
        // reason is selected.
        Button(
            onClick = { onContinue(reason) },
            enabled = reason != null,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = "Continue")
        }
    }
}

@Composable
private fun ReasonsRadioGroup(
    reasons: List<DeleteReason>,
    selectedReason: DeleteReason?,
    onReasonSelected: (DeleteReason?) -> Unit
) {
    // One divider before the loop plus one after each row gives five reasons six dividers, so
    // every row is bordered top and bottom.
    Divider()
    reasons.forEach {
        val selected = it == selectedReason
        // The whole padded row is the click target and sends its own reason up, so tapping the
        // text or the radio selects it.
        Row(modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, onClick = {
                onReasonSelected(it)
            })
            .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = it.reasonString,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                fontSize = 16.sp
            )
            // The radio button takes no click of its own, so a tap is not handled twice; the
            // selected semantics is set explicitly to expose the state for accessibility.
            RadioButton(selected = selected, onClick = null,
                modifier = Modifier.semantics {
                    this.selected = selected
                })
        }
        Divider()
    }
}

@Composable
private fun SelectDeletionReasonView(
    reasons: List<DeleteReason>,
    selectedReason: DeleteReason?,
    onReasonSelected: (DeleteReason?) -> Unit,
    onContinue: (DeleteReason?) -> Unit
) {
    Surface {
        Column {
            // Fixed 20dp gaps sit above the reason list and between the list and the button.
            SpacerView()
            ReasonsRadioGroup(reasons, selectedReason, onReasonSelected)
            SpacerView()
            ContinueButton(selectedReason, onContinue)
        }
    }
}

@Composable
private fun SpacerView() {
    // requiredHeight keeps the gap at 20dp even when the parent's constraints would allow another
    // height.
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .requiredHeight(20.dp))
}
