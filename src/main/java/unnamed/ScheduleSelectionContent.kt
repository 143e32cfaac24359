/*
 * Draws the schedule items as a full-size lazy list with horizontal padding and segmented spacing,
 * and composes an alert dialog after the list when an error is present. The list content and the
 * dialog's dismiss callback are both remembered against their inputs, so recomposition reuses them
 * until the items, a click handler or the error changes.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velnoren.sensi.scheduling_v2.composables.ErrorAlertDialog
import com.velnoren.sensi.scheduling_v2.viewmodels.ScheduleSelectionError

@Composable
fun BoxScope.ScheduleSelectionContent(
    items: List<*>,
    onScheduleClick: Function1<*, *>,
    onEditClick: Function1<*, *>,
    onDeleteClick: Function1<*, *>,
    onToggleClick: Function1<*, *>,
    error: ScheduleSelectionError?,
    onErrorDismiss: (ScheduleSelectionError) -> Unit,
) {
    val listModifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 16.dp)
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(space = ListItemDefaults.SegmentedGap),
        modifier = listModifier,
        content = remember(items, onScheduleClick, onEditClick, onDeleteClick, onToggleClick) {
            // The content lambda is rebuilt only when the items or one of the four click handlers
            // compares unequal to the previous value; otherwise the same instance is reused across
            // recompositions.
            DispatchingLambda3(
                items,
                onScheduleClick,
                onEditClick,
                onDeleteClick,
                onToggleClick,
            )
        },
    )

    // With a null error, only the list is composed; title and message are string resource ids
    // resolved here.
    error?.let { errorState ->
        val dialogTitle = stringResource(errorState.title)
        val dialogMessage = stringResource(errorState.message)
        // The callback is remembered per handler and error, so a new error gets a fresh callback
        // bound to that error.
        ErrorAlertDialog(
            dialogTitle,
            dialogMessage,
            remember(onErrorDismiss, errorState) { ActionInvoker(onErrorDismiss, 2, errorState) },
        )
    }
}
