/*
 * Boolean property delegate saved in a private preferences file named after this class, with each
 * property's name as the key.
 */
package com.velnoren.emersonthermostat

import android.content.Context
import kotlin.reflect.KProperty

class SharedPreferencesDelegate(val context: Context) {
    /**
     * Unset keys read as false.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        context.getSharedPreferences(SharedPreferencesDelegate::class.simpleName, Context.MODE_PRIVATE)
            .getBoolean(property.name, false)

    /**
     * apply() saves asynchronously; the in-memory value updates at once.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        context.getSharedPreferences(SharedPreferencesDelegate::class.simpleName, Context.MODE_PRIVATE)
            .edit().putBoolean(property.name, value).apply()
    }
}
