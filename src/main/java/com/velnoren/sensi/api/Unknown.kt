package com.velnoren.sensi.api

/**
 * The service status could not be read, or its impact is not one the app knows.
 */
class Unknown : SensiServiceIoStatus()
