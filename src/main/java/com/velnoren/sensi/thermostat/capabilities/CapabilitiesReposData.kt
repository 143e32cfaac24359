/*
 * Success item on a capabilities stream, wrapping the fetched capabilities DTO.
 */
package com.velnoren.sensi.thermostat.capabilities

import com.velnoren.sensi.api.data.CapabilitiesDTO

data class CapabilitiesReposData(val dto: CapabilitiesDTO) : CapabilitiesObservableData()
