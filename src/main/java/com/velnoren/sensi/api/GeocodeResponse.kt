/*
 * Serializable decoding target: the response's results array becomes a list of Result entries.
 */
package com.velnoren.sensi.api

import kotlinx.serialization.Serializable

@Serializable
class GeocodeResponse(val results: List<Result>)
