/*
 * Combines an old and a new value through mergeWith when the old value is of the reified Mergeable
 * type.
 */
package com.velnoren.sensi.api

interface Mergeable<T: Mergeable<T>> {
    fun mergeWith(other: T): T

    companion object {
        inline fun <T, reified U: Mergeable<U>> merge(oldObject: T, newObject: T): T {
            @Suppress("UNCHECKED_CAST")
            return if (oldObject is U && newObject != null) {
                (oldObject.mergeWith(newObject as U) as? T) ?: newObject
            } else {
                // A null new value keeps the old one.
                newObject ?: oldObject
            }
        }
    }
}
