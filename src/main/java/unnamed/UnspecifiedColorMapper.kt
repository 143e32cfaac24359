/*
 * Maps false to Color.Unspecified, and any other value, cast to Int, to that Color.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object UnspecifiedColorMapper : (Any?) -> Any? {
   override fun invoke(p1: Any?): Any? {
      return if (p1 == false) Color.Unspecified else Color(p1 as Int)
   }
}
