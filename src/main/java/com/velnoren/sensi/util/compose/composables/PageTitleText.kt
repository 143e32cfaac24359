/*
 * Shows a page title as one Text; its style defaults to the theme's headlineSmall typography, and
 * a caller may pass another.
 */
package com.velnoren.sensi.util.compose.composables

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** The title line at the top of a page. */
@Composable
fun PageTitleText(title: String, modifier: Modifier = Modifier, style: TextStyle = MaterialTheme.typography.headlineSmall) {
    Text(text = title, modifier = modifier, style = style)
}
