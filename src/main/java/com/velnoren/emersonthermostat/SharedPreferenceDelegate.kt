/*
 * Extension that builds a Boolean preferences delegate bound to this Context.
 */
package com.velnoren.emersonthermostat

import android.content.Context

fun Context.sharedPreferencesDelegate() = SharedPreferencesDelegate(this)
