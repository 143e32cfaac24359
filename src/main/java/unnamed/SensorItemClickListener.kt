/*
 * Handles clicks on a sensor row. It looks up the row's item and, in the adapter's coroutine
 * scope, emits either a select event or an info event depending on actionType.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velnoren.sensi.sensors.SensorsListAdapter
import kotlinx.coroutines.launch

class SensorItemClickListener(
    val holder: SensorsListAdapter.ViewHolder,
    val adapter: SensorsListAdapter,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.absoluteAdapterPosition
        // Ignores clicks on a holder that has no adapter position, such as one no longer bound to
        // an item.
        if (position != RecyclerView.NO_POSITION) {
            val item = adapter.getItem(position)
            // 0 means select; any other value sends info, even for items with errors.
            when (actionType) {
                0 -> {
                    // Sensors with an error cannot be selected.
                    if (!item.hasError) {
                        adapter.scope.launch {
                            SensorsListAdapter.SelectSensorEmitter.invoke(adapter, item)
                        }
                    }
                }
                else -> {
                    adapter.scope.launch {
                        SensorsListAdapter.ClickInfoEmitter.invoke(adapter, item)
                    }
                }
            }
        }
    }
}
