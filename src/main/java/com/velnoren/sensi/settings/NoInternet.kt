package com.velnoren.sensi.settings

import com.velnoren.sensi.api.SensiServiceIoStatus
import com.velnoren.sensi.api.Unknown

/**
 * One or more service calls aren't making it to or from us
 */
data class NoInternet(
    override val sensiServiceIoStatus: SensiServiceIoStatus = Unknown()
) : ServiceState()
