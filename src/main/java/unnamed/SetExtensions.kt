/*
 * Builds a new insertion-ordered set from a set plus or minus an element, array, sequence or
 * iterable, and never changes the input. Each function fills a fresh LinkedHashSet, presized with
 * mapCapacity where a count is known or estimated, then adds or removes.
 */
package unnamed

import kotlin.sequences.Sequence

fun <T> plus(set: Set<T>, os: Array<out T>): Set<T> {
        val set2 = LinkedHashSet<T>(mapCapacity(set.size + os.size))
        set2.addAll(set)
        set2.addAll(os)
        return set2
 }

 fun <T> plus(set: Set<T>, o: T): Set<T> {
        val set2 = LinkedHashSet<T>(mapCapacity(set.size + 1))
        set2.addAll(set)
        set2.add(o)
        return set2
 }

 fun <T> plus(set: Set<T>, sequence: Sequence<T>): Set<T> {
        // A sequence's length is unknown, so twice the set size serves as an estimate. The set
        // still grows past it if needed.
        val set2 = LinkedHashSet<T>(mapCapacity(set.size * 2))
        set2.addAll(set)
        set2.addAll(sequence)
        return set2
 }

 fun <T> minus(set: Set<T>, os: Array<out T>): Set<T> {
        val set2 = LinkedHashSet<T>(set)
        set2.removeAll(os)
        return set2
 }

 fun <T> minus(set: Set<T>, o: T): Set<T> {
        val set2 = LinkedHashSet<T>(mapCapacity(set.size))
        // Only the first element equal to o is left out
        var firstSkipped = false
        for (element in set) {
            var keep = true
            // A set holds no two equal elements, so at most one element matches. For example,
            // {1,2,3} minus 2 gives {1,3}.
            if (!firstSkipped && element == o) {
                firstSkipped = true
                keep = false
            }
            if (keep) {
                set2.add(element)
            }
        }
        return set2
 }

 fun <T> minus(set: Set<T>, sequence: Sequence<T>): Set<T> {
        val set2 = LinkedHashSet<T>(set)
        set2.removeAll(sequence)
        return set2
 }

 fun <T> minus(set: Set<T>, iterable: Iterable<T>): Set<T> {
        val other = iterable.convertToListIfNotCollection()
        // An empty other returns set.toSet() without scanning any element.
        return if (other.isEmpty()) {
            set.toSet()
        } else if (other is Set) {
            val result = LinkedHashSet<T>()
            for (element in set) {
                if (!other.contains(element)) {
                    result.add(element)
                }
            }
            result
        } else {
            val set2 = LinkedHashSet<T>(set)
            set2.removeAll(other)
            set2
        }
 }

 fun <T> plus(set: Set<T>, iterable: Iterable<T>): Set<T> {
        // A known count adds to the set size, so 3 and 4 give 7. An unknown count falls back to
        // twice the set size.
        val size = iterable.collectionSizeOrNull()?.let {
            set.size + it
        } ?: set.size * 2
        val set2 = LinkedHashSet<T>(mapCapacity(size))
        set2.addAll(set)
        set2.addAll(iterable)
        return set2
 }
