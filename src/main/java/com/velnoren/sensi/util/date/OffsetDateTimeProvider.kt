/*
 * Supplies the current time from the system clock, in the system default offset.
 */
package com.velnoren.sensi.util.date

import java.time.OffsetDateTime

class OffsetDateTimeProvider : OffsetDateTimeProviderInterface {
    override fun getNow(): OffsetDateTime = OffsetDateTime.now()
}
