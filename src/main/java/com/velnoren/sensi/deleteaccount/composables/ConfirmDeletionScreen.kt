/*
 * Shows a checklist of benefits the user will lose, and enables account deletion only after every
 * item is ticked, plus two dialogs for the failure and success outcomes. ConfirmDeletionScreen
 * builds the benefit list once and passes the same SnapshotStateList to both the checklist and the
 * delete button. Tapping a row writes a new element into that list, and the button's enabled check
 * recomputes from it. While isDeleting is true, both the rows and the button are disabled.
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
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velnoren.shared.LocaleDefinitions

@Composable
fun ConfirmDeletionScreen(
    isDeleting: Boolean,
    onDelete: () -> Unit,
) {
    // remember has no keys, so the localized strings are read and wrapped once on first
    // composition and the same list survives recompositions.
    val benefits = remember {
        arrayListOf(
            LocaleDefinitions.DELETE_LOST_BENEFIT_1.localizedValue,
            LocaleDefinitions.DELETE_LOST_BENEFIT_2.localizedValue,
            LocaleDefinitions.DELETE_LOST_BENEFIT_3.localizedValue,
            LocaleDefinitions.DELETE_LOST_BENEFIT_4.localizedValue,
        ).map {
            // Every benefit starts unticked, so the delete button begins disabled.
            LostBenefit(it, false)
        }.toMutableStateList()
    }
    ConfirmDeletionView(
        isDeleting = isDeleting,
        benefits = benefits,
        onDelete = onDelete
    )
}

@Composable
fun FailedToDeleteAccountDialog(onDismiss: () -> Unit) {
    // Unlike the success dialog, a back press or outside tap also calls onDismiss.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = { Button(onClick = onDismiss) { Text(text = "OK") } },
        title = { Text(text = "Error") },
        text = { Text(text = "Failed to delete account") }
    )
}

@Composable
fun SuccessfullyDeletedAccountDialog(onDismiss: () -> Unit) {
    AlertDialog(
        // Dismissing from outside the dialog does nothing; only the confirm button closes it.
        onDismissRequest = {},
        confirmButton = { Button(onClick = onDismiss) { Text(text = "OK") } },
        title = { Text(text = "Success") },
        text = { Text(text = "Successfully deleted account") }
    )
}

/**
 * Stacks the checklist and the delete button between two fixed spacers inside a Surface.
 */
@Composable
private fun ConfirmDeletionView(
    isDeleting: Boolean,
    benefits: SnapshotStateList<LostBenefit>,
    onDelete: () -> Unit
) {
    Surface(
        content = {
            Column {
                SpacerView()
                ConfirmSelectionList(
                    isDeleting = isDeleting,
                    benefits = benefits
                )
                SpacerView()
                DeleteAccountButton(
                    isDeleting = isDeleting,
                    list = benefits,
                    onDelete = onDelete
                )
            }
        },
    )
}

@Composable
private fun ConfirmSelectionList(
    isDeleting: Boolean,
    benefits: SnapshotStateList<LostBenefit>
) {
    HorizontalDivider()
    // The click handler replaces the element at index with a copy whose flag is flipped from the
    // captured item. Because this is a set on the SnapshotStateList, it triggers recomposition of
    // both this list and DeleteAccountButton.
    benefits.forEachIndexed { index, it ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectable(
                    selected = it.isSelected,
                    enabled = !isDeleting,
                    onClick = {
                        benefits[index] = benefits[index].copy(isSelected = !it.isSelected)
                    }
                )
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(end = 12.dp),
                text = it.benefit,
                fontSize = 16.sp
            )
            // With onCheckedChange null, the checkbox only displays state. Taps anywhere on the
            // Row go through its selectable modifier, so the whole row is the touch target.
            Checkbox(
                modifier = Modifier.semantics {
                    // For a benefit text "X", accessibility services read "X Checkbox".
                    contentDescription = "${it.benefit} Checkbox"
                },
                checked = it.isSelected,
                onCheckedChange = null
            )
        }
        HorizontalDivider()
    }
}

@Composable
private fun DeleteAccountButton(
    isDeleting: Boolean,
    list: SnapshotStateList<LostBenefit>,
    onDelete: () -> Unit,
) {
    // The button stays disabled while isDeleting is true, so onDelete cannot fire again until the
    // caller sets it back to false. For example, with four benefits and three ticked, all returns
    // false.
    Surface(
        content = {
            // Enabled only once every lost benefit has been acknowledged.
            Button(
                modifier = Modifier.fillMaxWidth(),
                enabled = !isDeleting && list.all { it.isSelected },
                onClick = onDelete
            ) {
                Text(text = "Delete Account")
            }
        }
    )
}

@Composable
private fun SpacerView() {
    // Gives a fixed 20dp vertical gap that ignores parent height constraints.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(20.dp)
    )
}
