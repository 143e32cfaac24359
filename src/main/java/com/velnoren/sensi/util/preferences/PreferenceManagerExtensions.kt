/*
 * Writes one string preference and commits it synchronously; passing null removes the key.
 */
package com.velnoren.sensi.util.preferences

import android.content.SharedPreferences

fun SharedPreferences.putStringAndCommit(key: String, value: String?) {
    val editor = edit()
    editor.putString(key, value)
    editor.commit()
}
