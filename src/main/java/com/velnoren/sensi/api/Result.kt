/*
 * Serializable geocode result entry declaring only geometry, the step from GeocodeResponse to
 * Location.
 */
package com.velnoren.sensi.api

import kotlinx.serialization.Serializable

@Serializable
class Result(val geometry: Geometry)
