/*
 * Disruption subtype whose generated equality and copy use its two string fields.
 */
package com.velnoren.sensi.api

data class CriticalDisruption(override val serviceStatus: String, override val description: String) : Disruption()
