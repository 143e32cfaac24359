// SnapshotStateMap.modification is internal to the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateMap

// Iterates a SnapshotStateMap's entries (kind 0), keys (kind 1) or values (other kinds)
internal class SnapshotStateMapIterator<K, V> internal constructor(
    private val map: SnapshotStateMap<K, V>,
    private val sourceIterator: Iterator<Map.Entry<K, V>>,
    private val kind: Int
) : MutableIterator<Any?> {
    /**
     * Entry most recently returned, the target of remove; null before the first next and after a
     * remove.
     */
    private var previousEntry: Map.Entry<K, V>? = null
    /**
     * Prefetched lookahead entry; null means the source is exhausted.
     */
    private var nextEntry: Map.Entry<K, V>? = null
    /**
     * Modification counter of the map as last seen; remove and setValue compare it to detect
     * changes made outside this iterator.
     */
    private var expectedModification = map.modification

    init {
        // Prefetching here lets hasNext be a plain null check.
        advance()
    }

    private fun advance() {
        previousEntry = nextEntry
        nextEntry = if (sourceIterator.hasNext()) sourceIterator.next() else null
    }

    override fun hasNext(): Boolean {
        return nextEntry != null
    }

    override fun next(): Any? {
        when (kind) {
            0 -> {  // entries
                // Advancing first means an exhausted iterator moves a null into previousEntry,
                // which then takes the throwIllegalState path.
                advance()
                return previousEntry?.let { entry ->
                    object : MutableMap.MutableEntry<K, V> {
                        // Caches the value so this entry reflects its own setValue without reading
                        // the map again.
                        private var currentValue: V = entry.value
                        override val key: K = entry.key
                        override val value: V
                            get() = currentValue

                        // Writes through to the map and keeps this iterator valid
                        override fun setValue(newValue: V): V {
                            if (map.modification != expectedModification) throwConcurrentModification()
                            val old = currentValue
                            map[key] = newValue
                            currentValue = newValue
                            // Resyncing after its own write keeps later setValue or remove calls
                            // through this iterator from failing.
                            expectedModification = map.modification
                            return old
                        }
                    }
                }
                    ?: throwIllegalState()
            }

            1 -> {  // keys
                // Keys and values check the lookahead before advancing, so an exhausted iterator
                // fails without changing its state.
                val entry = nextEntry
                return if (entry != null) {
                    advance()
                    entry.key
                } else {
                    throwIllegalState()
                }
            }

            else -> {   // values
                val entry = nextEntry
                return if (entry != null) {
                    advance()
                    entry.value
                } else {
                    throwIllegalState()
                }
            }
        }
    }

    override fun remove() {
        if (map.modification == expectedModification) {
            val entry = previousEntry
            if (entry != null) {
                map.remove(entry.key)
                // Clearing it makes a second remove without an intervening next fail.
                previousEntry = null
                expectedModification = map.modification
            } else {
                throwIllegalState()
            }
        } else {
            throwConcurrentModification()
        }
    }
}
