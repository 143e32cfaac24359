/*
 * Returns a predicate that appends each element it receives to result and always answers true.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

fun ElementCollector(result: MutableVector<Modifier.Element>): (Modifier.Element) -> Boolean = {
                    result.add(it)
                    true
                }
