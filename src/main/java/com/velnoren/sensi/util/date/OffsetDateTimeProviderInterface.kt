package com.velnoren.sensi.util.date

import java.time.OffsetDateTime

/**
 * Reading the current time through this interface lets a fixed clock replace the system one.
 */
interface OffsetDateTimeProviderInterface {
    fun getNow(): OffsetDateTime
}
