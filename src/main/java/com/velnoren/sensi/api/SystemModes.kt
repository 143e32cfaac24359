package com.velnoren.sensi.api

import kotlinx.serialization.Serializable

/**
 * Every mode is nullable and defaults to null, so an instance can carry only some modes; mergeWith
 * treats null as "keep", not false.
 */
@Serializable
data class SystemModes(
    override val off: Boolean? = null,
    override val heat: Boolean? = null,
    override val cool: Boolean? = null,
    override val aux: Boolean? = null,
    override val auto: Boolean? = null
) : ISystemModes, Mergeable<SystemModes> {

    // A non-null value from the incoming modes replaces the current one; null keeps the current value.
    override fun mergeWith(modes: SystemModes): SystemModes =
        SystemModes(
            off = modes.off ?: off,
            heat = modes.heat ?: heat,
            cool = modes.cool ?: cool,
            aux = modes.aux ?: aux,
            auto = modes.auto ?: auto
        )
}
