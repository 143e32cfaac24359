/*
 * Wraps Material 3's ElevatedButton, named in full because this function shares its name, so
 * callers pass a plain label string.
 */
package com.velnoren.sensi.util.compose.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A raised button with a text label. */
@Composable
fun ElevatedButton(modifier: Modifier = Modifier, buttonText: String, onClick: () -> Unit) {
    androidx.compose.material3.ElevatedButton(onClick = onClick, modifier = modifier) {
        Text(buttonText)
    }
}
