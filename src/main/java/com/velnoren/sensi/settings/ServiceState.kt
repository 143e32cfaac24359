/*
 * Sealed base for published states, each carrying the cloud's service status.
 */
package com.velnoren.sensi.settings

import com.velnoren.sensi.api.SensiServiceIoStatus
import java.io.Serializable

sealed class ServiceState : Serializable {
    abstract val sensiServiceIoStatus: SensiServiceIoStatus
}
