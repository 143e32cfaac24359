/*
 * Wraps tab content in a selectable, full-width column whose children are centered both ways.
 * Selection state, enabled state, click handling and indication all come from the caller.
 */
package unnamed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

@Composable
fun SelectableTabContent(
    modifier: Modifier,
    selected: Boolean,
    interactionSource: MutableInteractionSource,
    indication: IndicationNodeFactory?,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable() (ColumnScope.() -> Unit)
)
{
    // The caller's modifier comes first, then selectable with Role.Tab so accessibility services
    // report the element as a tab, then fillMaxWidth.
    var mod= modifier.then(
        Modifier.selectable(
            interactionSource = interactionSource,
            indication = indication,
            selected = selected,
            onClick = onClick,
            role = Role.Tab,
            enabled = enabled
        )
    )
    mod=mod.fillMaxWidth()
    // Content runs in ColumnScope, stacked and centered vertically by Arrangement.Center.
    Column(
        mod,
        Arrangement.Center,
        Alignment.CenterHorizontally
    )
    { content() }
}
