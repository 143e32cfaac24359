/*
 * Property delegate that returns the assigned value if there is one, and otherwise the
 * initializer's result, which lazy computes once. Null counts as unset, so assigning null falls
 * back to the lazy value, and an initializer that returns null makes reads throw.
 */
package com.velnoren.sensi.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Deprecated("Stop using this. [JM]")
fun <R, T> settableLazy(initializer: () -> T): ReadWriteProperty<R, T> = object : ReadWriteProperty<R, T> {
    private var setValue: T? = null

    private val lazyDelegate = lazy(initializer)
    private val lazyValue: T
        get() = lazyDelegate.value

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        if (setValue == null) {
            setValue = lazyValue
        }
        return setValue!!
    }

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        setValue = value
    }
}
