package com.velnoren.sensi.api

/**
 * Implementers expose a mutable backing map of string keys to values.
 */
interface IMapDelegatable {
    val data: MutableMap<String, Any?>
}
