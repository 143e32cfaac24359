/*
 * A ServiceState variant named Disconnected that carries a SensiServiceIoStatus.
 */
package com.velnoren.sensi.settings

import com.velnoren.sensi.api.SensiServiceIoStatus

data class Disconnected(override val sensiServiceIoStatus: SensiServiceIoStatus) : ServiceState()
