package com.velnoren.sensi.api

/**
 * Implementers expose a backing map of string keys to values.
 */
interface IMapDelegatable {
    val data: Map<String, Any?>
}
