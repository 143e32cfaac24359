/*
 * Predicate over name-to-view entries that is true when the view's transition name appears in
 * names.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat

public class TransitionNameFilter(private val names: Collection<String>) : (Map.Entry<String, View>) -> Boolean {
    override operator fun invoke(entry: Map.Entry<String, View>): Boolean {
        return names.contains(ViewCompat.getTransitionName(entry.value))
    }
}
