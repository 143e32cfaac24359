/*
 * Base class for adapter rows, whose type picks the header or program view holder.
 */
package com.velnoren.sensi.energyprograms

abstract class ListItem {
    abstract val type: Int

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_PROGRAM = 1
    }
}
