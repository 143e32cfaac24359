/*
 * Serializable wrapper for the location object nested within each geocode Result.
 */
package com.velnoren.sensi.api

import kotlinx.serialization.Serializable

@Serializable
class Geometry(val location: Location)
