package com.velnoren.shared.util

import io.github.aakira.napier.Antilog

/**
 * The log sink the shared module writes to; the app picks the implementation in initLogger.
 */
abstract class CustomAntilog : Antilog()
