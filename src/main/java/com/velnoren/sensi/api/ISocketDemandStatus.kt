/*
 * Nullable demand values for fan, heat, cool and aux, with last and lastStart.
 */
package com.velnoren.sensi.api

import org.joda.time.DateTime

interface ISocketDemandStatus {

    val fan: Double?

    val heat: Double?

    val cool: Double?

    val aux: Double?

    val last: String?

    val lastStart: DateTime?
}
