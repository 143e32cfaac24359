/*
 * Behaves as one function whose action depends on kind: 0 runs each item as a builder block on a
 * DI.MainBuilder, 1 imports each item as a DI.Module, 2 sets the items as custom accessibility
 * actions, 3 looks up a thermostat name, and any other kind tests membership.
 */
package unnamed

import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions
import com.velnoren.sensi.api.events.EnergyPrograms
import com.velnoren.sensi.thermostat.Thermostat
import java.util.Locale
import org.kodein.di.DI

class ActionDispatcher3(val items: List<*>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val builder = value as DI.MainBuilder
                items.forEach { (it as (DI.MainBuilder) -> Unit).invoke(builder) }
            }
            1 -> {
                val builder = value as DI.MainBuilder
                items.forEach { builder.import(it as DI.Module) }
            }
            2 -> {
                val properties = value as SemanticsPropertyReceiver
                properties.customActions = items as List<CustomAccessibilityAction>
                Unit
            }
            3 -> {
                // Returns the lowercased name of the first thermostat whose icd equals the
                // program's icdid, or null when none matches or that name is null.
                val energyProgram = value as EnergyPrograms
                (items as List<Thermostat>).find {
                    it.icd == energyProgram.icdid
                }?.name?.lowercase(Locale.getDefault())
            }
            else -> {
                items.contains(value)
            }
        }
    }
}
