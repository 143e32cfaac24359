/*
 * Holds a hash-set copy of a collection and hands out further copies with chosen elements removed;
 * sans never changes the held set.
 */
package com.velnoren.shared.wirepicker

class FluentSet<T>(collection: Collection<T>) {
    companion object {
        fun <T> set(collection: Collection<T>): FluentSet<T> {
            return FluentSet(collection)
        }

        fun <T> set(vararg set: T): FluentSet<T> {
            return FluentSet(listOf(*set))
        }
    }

    /**
     * Duplicates in the input collapse here; for example, set(A, A, B) holds two elements.
     */
    private val elements: HashSet<T> = HashSet(collection)

    fun sans(vararg objects: T): HashSet<T> {
        return sans(objects.toList())
    }

    /**
     * Returns the held set itself, not a copy.
     */
    val hashSet: HashSet<T>
        get() = elements

    /**
     * Objects that are not present are ignored, and an empty argument returns an equal copy.
     */
    fun sans(objects: Collection<T>): HashSet<T> {
        val copy = HashSet(elements)
        objects.forEach {
            copy.remove(it)
        }
        return copy
    }
}
