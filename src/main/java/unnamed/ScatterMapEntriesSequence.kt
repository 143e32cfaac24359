/*
 * Scans the map's metadata words one group of eight slots at a time. It yields an entry for each
 * full slot and writes that slot's index into the shared mutable iterator before yielding.
 */
package unnamed

import androidx.collection.`MutableEntries$iterator$1`

/**
 * Implementation of a [Sequence] that iterates over the entries of a ScatterMap.
 */
class ScatterMapEntriesSequence(
    private val entrySet: MapEntrySetView,
    private val iterator: `MutableEntries$iterator$1`
) : Sequence<Map.Entry<Any?, Any?>> {
    /**
     * Each call builds a new lazy iterator, but all of them write to the same iterator.current
     * field.
     */
    override fun iterator(): Iterator<Map.Entry<Any?, Any?>> {
        return iteratorFactory()
    }

    private fun iteratorFactory(): Iterator<Map.Entry<Any?, Any?>> {
        return iterator {
            val map = entrySet.map
            val metadata = map.metadata
            // The last metadata word is never scanned. A metadata array of one word or none gives
            // a negative value here and yields nothing.
            val slots = metadata.size - 2
            if (slots < 0) return@iterator
            for (i in 0..slots) {
                var m = metadata[i]
                // Skip groups whose slots are all empty or deleted
                if ((m.inv() shl 7) and m and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    // The final scanned word is read for only 7 slots, and iteration ends right
                    // after it.
                    val termination = if (i < slots) 8 else 7
                    for (j in 0 until termination) {
                        // A low byte below 0x80 marks a full slot. Its index is the group number
                        // times 8 plus the byte position, so group 2, byte 3 gives 2 shl 3 or 3 =
                        // 19.
                        if (m and 0xFFL < 0x80L) {
                            iterator.current = i shl 3 or j
                            val keys = map.keys
                            val values = map.values
                            yield(ScatterMapEntry(iterator.current, keys, values))
                        }
                        m = m shr 8
                    }
                    if (termination != 8) return@iterator
                }
            }
        }
    }
}
