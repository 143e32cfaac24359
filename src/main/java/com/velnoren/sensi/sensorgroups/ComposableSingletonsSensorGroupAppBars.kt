/*
 * Holds reusable composable lambdas for app bar slots, a white add icon and a white save label,
 * each created once and shared by every caller.
 */
package com.velnoren.sensi.sensorgroups

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.velnoren.sensi.R
import java.util.Locale

object ComposableSingletonsSensorGroupAppBars {
    internal val addIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Add, contentDescription = "Add Sensor Group", tint = Color.White)
    }

    /**
     * The save string is uppercased with Locale.ROOT, so the label's casing does not depend on the
     * device locale's rules.
     */
    internal val saveButtonText: @Composable RowScope.() -> Unit = {
        Text(text = (stringResource(id = R.string.save)
            .uppercase(Locale.ROOT)), color = Color.White)
    }
}
