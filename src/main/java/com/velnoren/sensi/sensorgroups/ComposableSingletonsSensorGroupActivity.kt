/*
 * Holds one reusable composable lambda for a row slot that renders nothing when invoked.
 */
package com.velnoren.sensi.sensorgroups

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletonsSensorGroupActivity {
    // Empty row content
    internal val emptyRowContent: @Composable RowScope.() -> Unit = {
        Unit
    }
}
