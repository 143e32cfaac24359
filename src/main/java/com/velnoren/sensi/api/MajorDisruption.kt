/*
 * Data-class Disruption subtype: two instances are equal when status and description match.
 */
package com.velnoren.sensi.api

data class MajorDisruption(override val serviceStatus: String, override val description: String) : Disruption()
