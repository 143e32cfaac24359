/*
 * Base for preference stores that read and write the private "sensi_default_prefs" file through
 * typed helpers, committing each write immediately.
 */
package com.velnoren.sensi.util.preferences

import android.content.Context
import android.content.SharedPreferences

@Deprecated( "Use extension methods instead")
abstract class SensiSharedPrefsBase(context: Context) {

    protected val sharedPrefs = context.getSharedPreferences("sensi_default_prefs", Context.MODE_PRIVATE)
    protected val editor: SharedPreferences.Editor
        get() = sharedPrefs.edit()

    @Deprecated( "Use extension methods instead")
    protected fun storeString(key: String, value: String) = sharedPrefs.putStringAndCommit(key, value)

    @Deprecated( "Use extension methods instead")
    protected fun storeBoolean(key: String, value: Boolean?) {
        // The editor getter opens a new Editor on each read, and with evaluates it once, keeping
        // putBoolean and commit on one instance; value must be non-null, or !! throws.
        with(editor)
        {
            putBoolean(key, value!!)
            commit()
        }
    }

    @Deprecated( "Use extension methods instead")
    protected fun getString(key: String): String = sharedPrefs.getString(key, "") ?: ""

    @Deprecated( "Use extension methods instead")
    protected fun getBoolean(key: String): Boolean? = sharedPrefs.getBoolean(key, false)
}
