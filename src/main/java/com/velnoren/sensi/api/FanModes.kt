/*
 * Serializable set of optional fan mode flags that can be merged with another set.
 */
package com.velnoren.sensi.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FanModes(
    @SerialName("on") override val on: Boolean? = null,
    @SerialName("auto") override val auto: Boolean? = null,
    @SerialName("smart") override val smart: Boolean? = null,
) : IFanModes, Mergeable<FanModes> {
    /**
     * For example, this (on=true, auto=false) merged with (on=null, auto=true) gives on=true,
     * auto=true, smart=null.
     */
    override fun mergeWith(modes: FanModes): FanModes {
        // Non-null values of the other instance take precedence
        return FanModes(
            on = modes.on ?: on,
            auto = modes.auto ?: auto,
            smart = modes.smart ?: smart
        )
    }
}
