package com.velnoren.sensi.util.compose.composables

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velnoren.sensi.R

/**
 * Basic [AlertDialog] with configurable title, text, confirm, and dismiss buttons.
 * @param title to show for the dialog.
 * @param text to show for the body of the dialog.
 * @param confirmText optional, on confirm button label, default is OK
 * @param dismissText optional, dismiss button label, not shown if null
 * @param dismissable optional, whether a dismiss event calls onDismiss when no dismiss button is shown
 * @param onConfirm callback for the positive button
 * @param onDismiss optional, callback for when the negative button is clicked
 */
@Composable
fun BasicAlertDialog(
    title: String,
    text: String,
    confirmText: String = stringResource(id = R.string.ok_label),
    dismissText: String? = null,
    dismissable: Boolean = true,
    onConfirm: () -> Unit,
    onDismiss: (() -> Unit)? = {},
) {
    // A back press or outside tap reaches onDismiss only when no dismiss button is shown and
    // onDismiss is non-null; in every other case it counts as confirm.
    AlertDialog(
        onDismissRequest = {
            if (dismissText == null && onDismiss != null) { // no dismiss button shown
                // With dismissable false, nothing is called here, so only the confirm button
                // reacts.
                if (dismissable) onDismiss()
            } else onConfirm() // treat outside click as confirm
        },
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(text = confirmText) }
        },
        dismissButton = dismissText?.let { negativeText ->
            {
                // A null onDismiss leaves this slot empty even when dismissText is set.
                onDismiss?.let { dismiss ->
                    TextButton( onClick = dismiss) { Text(text = negativeText) }
                }
            }
        },
        title = { Text(title) },
        text = { Text(text) }
    )
}
