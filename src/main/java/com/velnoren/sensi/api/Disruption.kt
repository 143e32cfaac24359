/*
 * Service I/O status carrying a status text and a description.
 */
package com.velnoren.sensi.api

data class Disruption(
    val serviceStatus: String,
    val description: String
) : SensiServiceIoStatus()
