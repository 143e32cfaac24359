/*
 * Holds a serializable demand reading with heat, fan, cool and aux levels plus the last-start time
 * and last value. Every field is nullable, so a partial update can decode. mergeWith lays a newer
 * partial status over this one.
 */
package com.velnoren.sensi.api

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class SocketDemandStatus (
    override val heat: Double? = null,
    override val fan: Double? = null,
    override val cool: Double? = null,
    override val aux: Double? = null,
    @SerialName("last_start")
    @Contextual
    override val lastStart: DateTime? = null,
    @Contextual
    override val last: String? = null
) : ISocketDemandStatus, Mergeable<SocketDemandStatus> {
    /**
     * Each field takes the incoming value when it is non-null and keeps the current one otherwise.
     * Example: this heat=0.5 merged with heat=null, fan=1.0 gives heat 0.5, fan 1.0.
     */
    override fun mergeWith(status: SocketDemandStatus): SocketDemandStatus =
        SocketDemandStatus(
            status.heat ?: heat, status.fan ?: fan, status.cool ?: cool, status.aux ?: aux,
            status.lastStart ?: lastStart, status.last ?: last)
}
