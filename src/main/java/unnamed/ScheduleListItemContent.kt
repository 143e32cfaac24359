/*
 * Draws one part of a schedule list row from a SelectableSchedule, chosen by kind. Kind 0 gives a
 * radio button that mirrors isActive, 1 gives the schedule name as text, and any other value gives
 * the options icon. A row builds one instance per part and calls each as a composable.
 */
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import com.velnoren.sensi.R
import com.velnoren.sensi.scheduling_v2.viewmodels.SelectableSchedule

class ScheduleListItemContent(
   private val schedule: SelectableSchedule,
   private val kind: Int
) {
   @Suppress("UNCHECKED_CAST")
   @Composable
   operator fun invoke() {
      when (kind) {
         // Selection radio button of the list item
         0 -> {
            val active = schedule.isActive
            val semanticsProperties = remember(schedule) {
               // Keyed on schedule, so the semantics lambda is rebuilt whenever a different
               // schedule object is passed in.
               DispatchFunction1(schedule, 28) as SemanticsPropertyReceiver.() -> Unit
            }
            // With a null onClick the radio button itself is not interactive, so any selection
            // click must be handled by an enclosing element.
            RadioButton(
               selected = active,
               onClick = null,
               modifier = Modifier.semantics(properties = semanticsProperties),
               colors = RadioButtonDefaults.colors(
                  selectedColor = MaterialTheme.colorScheme.primary,
                  unselectedColor = MaterialTheme.colorScheme.onSurfaceVariant
               )
            )
         }
         // Schedule name
         1 -> {
            Text(
               text = schedule.name,
               color = MaterialTheme.colorScheme.onSurface,
               fontWeight = FontWeight.W400,
               style = MaterialTheme.typography.titleMedium
            )
         }
         // Options menu icon
         else -> {
            // Every kind other than 0 or 1, including negative values, falls through to this icon.
            Icon(
               painter = painterResource(R.drawable.ic_more_options_vertical),
               contentDescription = "Schedule options for " + schedule.name,
               tint = MaterialTheme.colorScheme.onSurface
            )
         }
      }
   }
}
