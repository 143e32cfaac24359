package com.velnoren.sensi.util

import android.os.Bundle
import androidx.core.os.bundleOf
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Keeps a property in the bundle under the property's name. */
fun <T> bundleDelegate(bundle: Bundle) = object : ReadWriteProperty<Any?, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Any?, property: KProperty<*>) = bundle.get(property.name) as T
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = bundle.putAll(bundleOf(property.name to value))
}
