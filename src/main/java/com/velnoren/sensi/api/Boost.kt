package com.velnoren.sensi.api

import kotlinx.serialization.Serializable

/**
 * All fields default to null, so a partial boost deserializes, and a null field leaves the
 * existing flag unchanged when merged.
 */
@Serializable
data class Boost(override val aux: Boolean? = null, override val cool: Boolean? = null, override val heat: Boolean? = null) : IBoost, Mergeable<Boost> {
    // A non-null value from the other boost wins, unless the current value can merge with it
    override fun mergeWith(boost: Boost): Boost =
            Boost(boost.aux?.let { auxNew ->
                (this.aux as? Mergeable<Boolean>)?.mergeWith(auxNew) ?: auxNew
            } ?: this.aux, boost.cool?.let { coolNew ->
                (this.cool as? Mergeable<Boolean>)?.mergeWith(coolNew) ?: coolNew
            } ?: this.cool, boost.heat?.let { heatNew ->
                (this.heat as? Mergeable<Boolean>)?.mergeWith(heatNew) ?: heatNew
            } ?: this.heat)
}
