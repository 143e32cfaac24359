/*
 * Presents the entries of a MutableScatterMap as a mutable set whose operations read and change
 * that map directly. Size, clear and isEmpty delegate to the map, and iteration goes through the
 * map's MutableMap adapter. Removal finds the key by probing the map's own metadata, and an entry
 * counts only when both its key and its value match. Both add methods throw.
 */
package unnamed

import androidx.collection.MutableScatterMap

internal class MapEntrySetView<K, V>(val map: MutableScatterMap<K, V>) :
    MutableSet<MutableMap.MutableEntry<K, V>> {
    override val size: Int
        get() = map.size

    override fun add(element: MutableMap.MutableEntry<K, V>) = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>) =
        throw UnsupportedOperationException()

    override fun clear() = map.clear()

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
        return map.asMutableMap().entries.iterator()
    }

    /**
     * Removes the entry only if its key is present and the stored value equals element.value; a
     * matching key with a different value leaves the map unchanged and returns false.
     */
    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
        val key = element.key
        // Find the key's slot by probing the map's metadata groups of 8 slots
        val hash = (key?.hashCode() ?: 0) * -862048943
        val spreadHash = hash xor (hash shl 16)
        // The low 7 bits are compared with each slot's metadata byte, and the remaining bits pick
        // where the probe starts.
        val hash2 = spreadHash and 0x7f
        val probeMask = map._capacity
        var probeOffset = (spreadHash ushr 7) and probeMask
        var probeIndex = 0
        var index = -1
        search@ while (true) {
            val metadata = map.metadata
            val groupIndex = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            // Reads 8 metadata bytes starting at probeOffset, taking the high bytes from the next
            // long when the offset is not a multiple of 8; when shift is 0 the mask zeroes that
            // second part.
            val group = (metadata[groupIndex] ushr shift) or
                ((metadata[groupIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63))
            val candidates = (hash2 * 0x0101010101010101L) xor group
            var matches = candidates.inv() and (candidates - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                // A byte of matches has its high bit set where the stored hash equals hash2; equal
                // hashes still need the key check below.
                val slot = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and probeMask
                if (map.keys[slot] == key) {
                    index = slot
                    break@search
                }
                matches = matches and (matches - 1L)
            }
            // An empty slot in the group ends the search
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                break
            }
            probeIndex += 8
            // The step grows by 8 each round (8, 16, 24, ...) and wraps through probeMask.
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
        // index stays -1 when no probed group held the key.
        if (index >= 0 && map.values[index] == element.value) {
            map.removeValueAt(index)
            return true
        }
        return false
    }

    /**
     * Each entry goes through remove, so it needs both a matching key and value; the result is
     * true if at least one entry was removed.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        var modified = false
        elements.forEach {
            if (remove(it)) modified = true
        }
        return modified
    }

    /**
     * Removes every full slot whose key and value pair is not in elements, so an empty collection
     * removes all entries; each slot is compared against the whole collection.
     */
    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        var modified = false
        val metadata = map.metadata
        val lastGroup = metadata.size - 2
        for (groupIndex in 0..lastGroup) {
            var group = metadata[groupIndex]
            // Skip groups without any full slot
            if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // This gives 7 for the last group and 8 for every other group.
                val slotCount = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                for (slotOffset in 0 until slotCount) {
                    // A byte below 0x80 marks a full slot.
                    if ((group and 0xffL) < 0x80L) {
                        val index = (groupIndex shl 3) + slotOffset
                        if (elements.none { it.key == map.keys[index] && it.value == map.values[index] }) {
                            map.removeValueAt(index)
                            modified = true
                        }
                    }
                    group = group shr 8
                }
                // Only the last group has fewer than 8 slots, so the scan ends after it.
                if (slotCount != 8) return modified
            }
        }
        return modified
    }

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean {
        return map[element.key] == element.value
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        return elements.all { contains(it) }
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }
}
