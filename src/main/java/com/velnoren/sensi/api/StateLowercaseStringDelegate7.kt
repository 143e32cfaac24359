/*
 * Maps a key to its value's lowercase string, or null if unset.
 */
package com.velnoren.sensi.api

class StateLowercaseStringDelegate7(private val map:Map<String, Any>) : (String) -> String? {
    override operator fun invoke(keyName:String):String? {
        return map[keyName]?.toString()?.toLowerCase()
    }
}
