package com.velnoren.sensi.api

/**
 * The service status reports no impact.
 */
class None : SensiServiceIoStatus()
