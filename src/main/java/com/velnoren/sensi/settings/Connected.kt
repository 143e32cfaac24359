/*
 * A ServiceState variant named Connected that carries a SensiServiceIoStatus.
 */
package com.velnoren.sensi.settings

import com.velnoren.sensi.api.SensiServiceIoStatus

data class Connected(override val sensiServiceIoStatus: SensiServiceIoStatus) : ServiceState()
